// Stand-in for Minecraft's ServerCommandSource (net.minecraft.server.command.ServerCommandSource), not available here.
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;

/**
 * Who runs a command, where, and with which permission level. Feedback and errors are recorded here ({@link #feedback},
 * {@link #errors}) and printed to standard output.
 */
public class class_2168 implements class_2172 {
    public static final SimpleCommandExceptionType REQUIRES_PLAYER_EXCEPTION =
            new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));
    private final MinecraftServer server;
    private final class_3218 world;
    private final class_243 position;
    @Nullable
    private final class_1297 entity;
    private final int level;
    private final String name;
    public final List<class_2561> feedback = new ArrayList<>();
    public final List<class_2561> errors = new ArrayList<>();
    /** The last command's result (0 when it failed or threw). */
    public int result;

    public class_2168(MinecraftServer server, class_3218 world, class_243 position, @Nullable class_1297 entity, int level, String name) {
        this.server = server;
        this.world = world;
        this.position = position;
        this.entity = entity;
        this.level = level;
        this.name = name;
    }

    @Override
    public boolean method_9259(int level) {
        return this.level >= level;
    }

    /** getServer */
    public MinecraftServer method_9211() { return server; }
    /** getWorld */
    public class_3218 method_9225() { return world; }
    /** getPosition */
    public class_243 method_9222() { return position; }
    /** getEntity */
    @Nullable
    public class_1297 method_9228() { return entity; }
    /** getName */
    public String method_9214() { return name; }

    /** getPlayer */
    @Nullable
    public class_3222 method_44023() {
        return entity instanceof class_3222 player ? player : null;
    }

    /** getPlayerOrThrow */
    public class_3222 method_9207() throws CommandSyntaxException {
        if (entity instanceof class_3222 player) return player;
        throw REQUIRES_PLAYER_EXCEPTION.create();
    }

    /** sendFeedback */
    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        // broadcastToOps is ignored here; Minecraft's source sends the text to its own output and,
        // when the flag is true, also to operators.
        class_2561 text = feedbackSupplier.get();
        feedback.add(text);
        System.out.println(text.getString());
    }

    /** sendError */
    public void method_9213(class_2561 message) {
        // Minecraft sends the error in red to the source's output; here it is only recorded and
        // printed.
        errors.add(message);
        System.out.println(message.getString());
    }
}
