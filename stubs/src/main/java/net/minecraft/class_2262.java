// Stand-in for Minecraft's BlockPosArgumentType (net.minecraft.command.argument.BlockPosArgumentType), not available here.
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

/** Three block coordinates, each an integer or {@code ~}/{@code ~offset} relative to the source's position. */
public class class_2262 implements ArgumentType<class_2262.Pos> {
    public static final SimpleCommandExceptionType INCOMPLETE_EXCEPTION = new SimpleCommandExceptionType(new LiteralMessage("Incomplete (expected 3 coordinates)"));
    public static final SimpleCommandExceptionType LOCAL_EXCEPTION = new SimpleCommandExceptionType(new LiteralMessage("Local coordinates are not supported by this stand-in"));

    /** One coordinate: a value, relative to the source's position or absolute. */
    public record Coordinate(boolean relative, double value) {
        double resolve(double base) {
            return relative ? base + value : value;
        }
    }

    /** A parsed position, resolved against a command source. */
    public record Pos(Coordinate x, Coordinate y, Coordinate z) {
        public class_2338 toAbsoluteBlockPos(class_2168 source) {
            class_243 base = source.method_9222();
            return new class_2338((int) Math.floor(x.resolve(base.field_1352)), (int) Math.floor(y.resolve(base.field_1351)),
                    (int) Math.floor(z.resolve(base.field_1350)));
        }
    }

    private class_2262() {
    }

    /** blockPos */
    public static class_2262 method_9698() {
        return new class_2262();
    }

    /** getBlockPos */
    public static class_2338 method_48299(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, Pos.class).toAbsoluteBlockPos(context.getSource());
    }

    /**
     * Only parse is written here. With no listSuggestions or getExamples override, Brigadier's
     * defaults give no suggestions and no examples, while Minecraft's type suggests relative ~
     * coordinates.
     */
    @Override
    public Pos parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        Coordinate x = coordinate(reader);
        separator(reader, start);
        Coordinate y = coordinate(reader);
        separator(reader, start);
        return new Pos(x, y, coordinate(reader));
    }

    private static void separator(StringReader reader, int start) throws CommandSyntaxException {
        if (reader.canRead() && reader.peek() == ' ') {
            reader.skip();
            return;
        }
        reader.setCursor(start);
        throw INCOMPLETE_EXCEPTION.createWithContext(reader);
    }

    private static Coordinate coordinate(StringReader reader) throws CommandSyntaxException {
        // Minecraft's block-position argument also accepts ^ local coordinates, taken relative to
        // the source's rotation; this stub throws on them.
        if (reader.canRead() && reader.peek() == '^') throw LOCAL_EXCEPTION.createWithContext(reader);
        if (reader.canRead() && reader.peek() == '~') {
            reader.skip();
            return new Coordinate(true, reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0);
        }
        return new Coordinate(false, reader.readInt());
    }
}
