// Stand-in for Brigadier's CommandDispatcher (com.mojang.brigadier.CommandDispatcher), not available here.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.ParsedArgument;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the command tree and runs lines against it: each word is matched against the children the source may use
 * (a matching literal first, else the arguments in registration order), and the command of the last node runs.
 */
public class CommandDispatcher<S> {
    public static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command"));
    public static final SimpleCommandExceptionType UNKNOWN_ARGUMENT = new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
    private static final SimpleCommandExceptionType EXPECTED_SEPARATOR = new SimpleCommandExceptionType(new LiteralMessage("Expected whitespace to end one argument, but found trailing data"));
    private final RootCommandNode<S> root;

    public CommandDispatcher() {
        this(new RootCommandNode<>());
    }

    public CommandDispatcher(RootCommandNode<S> root) {
        this.root = root;
    }

    public RootCommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(StringReader input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        StringReader reader = parse.getReader();
        if (reader.canRead()) {
            // Throws the last failed child's error whenever one was kept, unlike Brigadier, which
            // keeps every child's error and throws one only when exactly one child failed, and
            // otherwise picks unknown command or unknown argument.
            if (parse.error() != null) throw parse.error();
            throw (parse.lastNode() == root ? UNKNOWN_COMMAND : UNKNOWN_ARGUMENT).createWithContext(reader);
        }
        CommandContext<S> context = parse.getContext();
        if (context.getCommand() == null) throw UNKNOWN_COMMAND.createWithContext(reader);
        return context.getCommand().run(context);
    }

    public ParseResults<S> parse(String command, S source) {
        return parse(new StringReader(command), source);
    }

    public ParseResults<S> parse(StringReader command, S source) {
        return parseNodes(root, command, source, new LinkedHashMap<>());
    }

    /** The first path that reads the whole input, else the first partial one, else this node with the last error. */
    private ParseResults<S> parseNodes(CommandNode<S> node, StringReader original, S source, Map<String, ParsedArgument<S, ?>> arguments) {
        ParseResults<S> partial = null;
        CommandSyntaxException error = null;
        for (CommandNode<S> child : node.getRelevantNodes(original)) {
            if (!child.canUse(source)) continue;
            StringReader reader = new StringReader(original.getString());
            reader.setCursor(original.getCursor());
            Map<String, ParsedArgument<S, ?>> childArguments = new LinkedHashMap<>(arguments);
            try {
                child.parse(reader, childArguments);
                if (reader.canRead() && reader.peek() != ' ') throw EXPECTED_SEPARATOR.createWithContext(reader);
            } catch (CommandSyntaxException e) {
                error = e;
                continue;
            }
            ParseResults<S> result;
            if (reader.canRead(2)) {
                reader.skip();
                result = parseNodes(child, reader, source, childArguments);
            } else {
                result = new ParseResults<>(context(source, reader, childArguments, child), reader, child, null);
            }
            // Takes a path that reads the whole input at once, which Brigadier's sort would also
            // rank first. Among partial paths this takes the first one, where Brigadier prefers a
            // path with no errors.
            if (!result.getReader().canRead()) return result;
            if (partial == null) partial = result;
        }
        return partial != null ? partial : new ParseResults<>(context(source, original, arguments, node), original, node, error);
    }

    private CommandContext<S> context(S source, StringReader reader, Map<String, ParsedArgument<S, ?>> arguments, CommandNode<S> node) {
        return new CommandContext<>(source, reader.getString(), arguments, node.getCommand(), node);
    }
}
