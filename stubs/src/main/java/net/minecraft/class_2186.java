// Stand-in for Minecraft's EntityArgumentType (net.minecraft.command.argument.EntityArgumentType), not available here.
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Player targets: a player name, or the selectors {@code @s} (the source's player), {@code @a} (every player),
 * {@code @p} (the nearest player in the source's world) and {@code @r} (a random player). Selector arguments
 * ({@code @a[...]}) are not supported by this stand-in.
 */
public class class_2186 implements ArgumentType<class_2186.Selector> {
    public static final SimpleCommandExceptionType PLAYER_NOT_FOUND_EXCEPTION = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));
    public static final SimpleCommandExceptionType PLAYER_SELECTOR_HAS_ENTITIES_EXCEPTION = new SimpleCommandExceptionType(
            new LiteralMessage("Only players may be affected by this command, but the provided selector includes entities"));
    private static final DynamicCommandExceptionType UNKNOWN_SELECTOR = new DynamicCommandExceptionType(s -> new LiteralMessage("Unknown selector type '" + s + "'"));

    /** A parsed target: a selector such as "@a" or a player name. */
    public record Selector(String text) {
    }

    private class_2186() {
    }

    /** players */
    public static class_2186 method_9308() {
        return new class_2186();
    }

    @Override
    public Selector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        String text = reader.getString().substring(start, reader.getCursor());
        if (text.startsWith("@")) {
            if (text.equals("@e")) {
                reader.setCursor(start);
                throw PLAYER_SELECTOR_HAS_ENTITIES_EXCEPTION.createWithContext(reader);
            }
            if (!List.of("@s", "@a", "@p", "@r").contains(text)) {
                reader.setCursor(start);
                throw UNKNOWN_SELECTOR.createWithContext(reader, text);
            }
        }
        if (text.isEmpty()) throw PLAYER_NOT_FOUND_EXCEPTION.createWithContext(reader);
        return new Selector(text);
    }

    /** getPlayers: the selected players, resolved against the source; none found is an error. */
    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String text = context.getArgument(name, Selector.class).text();
        class_2168 source = context.getSource();
        List<class_3222> all = source.method_9211().method_3760().method_14571();
        List<class_3222> found = new ArrayList<>();
        switch (text) {
            case "@s" -> {
                if (source.method_9228() instanceof class_3222 player) found.add(player);
            }
            case "@a" -> found.addAll(all);
            case "@p" -> all.stream().filter(p -> p.method_51469() == source.method_9225())
                    .min(Comparator.comparingDouble(p -> p.method_5707(source.method_9222()))).ifPresent(found::add);
            case "@r" -> {
                if (!all.isEmpty()) found.add(all.get(ThreadLocalRandom.current().nextInt(all.size())));
            }
            default -> {
                class_3222 player = source.method_9211().method_3760().method_14566(text);
                if (player != null) found.add(player);
            }
        }
        if (found.isEmpty()) throw PLAYER_NOT_FOUND_EXCEPTION.create();
        return found;
    }
}
