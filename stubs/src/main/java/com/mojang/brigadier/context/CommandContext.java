// Stand-in for Brigadier's CommandContext (com.mojang.brigadier.context), not available here.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.Map;

/** What a command runs with: its source, the whole input, and the arguments parsed along the matched path. */
public class CommandContext<S> {
    /**
     * Lacks byte, short and char, which Brigadier also maps to their wrappers, so getArgument with
     * those primitive classes fails here.
     */
    private static final Map<Class<?>, Class<?>> WRAPPERS = Map.of(int.class, Integer.class, long.class, Long.class,
            double.class, Double.class, float.class, Float.class, boolean.class, Boolean.class);
    private final S source;
    private final String input;
    private final Map<String, ParsedArgument<S, ?>> arguments;
    private final Command<S> command;
    private final CommandNode<S> node;

    public CommandContext(S source, String input, Map<String, ParsedArgument<S, ?>> arguments, Command<S> command, CommandNode<S> node) {
        this.source = source;
        this.input = input;
        this.arguments = arguments;
        this.command = command;
        this.node = node;
    }

    public S getSource() { return source; }
    public String getInput() { return input; }
    public Command<S> getCommand() { return command; }
    /** The last node matched. */
    public CommandNode<S> getNode() { return node; }

    public CommandContext<S> copyFor(S source) {
        return new CommandContext<>(source, input, arguments, command, node);
    }

    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) {
        ParsedArgument<S, ?> argument = arguments.get(name);
        if (argument == null) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        Object result = argument.getResult();
        if (WRAPPERS.getOrDefault(clazz, clazz).isInstance(result)) return (V) result;
        throw new IllegalArgumentException("Argument '" + name + "' is defined as " + result.getClass().getSimpleName() + ", not " + clazz);
    }
}
