// Stand-in for Minecraft's CommandManager (net.minecraft.server.command.CommandManager), not available here.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

/** The server's dispatcher: the vanilla {@code stop} command, then the commands of CommandRegistrationCallback. */
public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170(class_5364 environment, class_7157 registryAccess) {
        if (environment != class_5364.field_25420) {
            dispatcher.register(method_9247("stop").requires(source -> source.method_9259(4)).executes(context -> {
                context.getSource().method_9226(() -> class_2561.method_43471("commands.stop.stopping"), true);
                context.getSource().method_9211().method_3747(false);
                return 1;
            }));
        }
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, registryAccess, environment);
    }

    /** literal */
    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    /** argument */
    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** getDispatcher */
    public CommandDispatcher<class_2168> method_9235() {
        return dispatcher;
    }

    /**
     * executeWithPrefix: runs a line (a leading slash is dropped); a syntax error or a crash is reported to the source
     * as an error, and the result is stored in {@code source.result}.
     */
    public void method_44252(class_2168 source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        source.result = 0;
        try {
            source.result = dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        } catch (RuntimeException e) {
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command: " + e));
            e.printStackTrace(System.out);
        }
    }

    /** RegistrationEnvironment. */
    public enum class_5364 {
        /** ALL */
        field_25419,
        /** INTEGRATED */
        field_25420,
        /** DEDICATED */
        field_25421
    }
}
