// Stand-in for Brigadier's CommandDispatcher: holds the command tree and runs a space-separated command line on it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private record Parsed<S>(CommandNode<S> node, Map<String, Object> arguments) {
    }

    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> build = command.build();
        root.addChild(build);
        return build;
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Parsed<S> parsed = parse(root, reader, source, new LinkedHashMap<>());
        if (parsed == null) {
            reader.setCursor(0);
            boolean known = root.getRelevantNodes(reader).stream().anyMatch(n -> n instanceof LiteralCommandNode && n.canUse(source));
            throw error(known ? "Incorrect argument for command" : "Unknown command");
        }
        Command<S> command = parsed.node().getCommand();
        if (command == null) throw error("Unknown command");
        return command.run(new CommandContext<>(source, parsed.arguments()));
    }

    private Parsed<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) {
        if (!reader.canRead()) return node == root ? null : new Parsed<>(node, arguments);
        int start = reader.getCursor();
        // A node's redirect is never followed here, unlike Brigadier's parse.
        for (CommandNode<S> child : node.getRelevantNodes(reader)) {
            if (!child.canUse(source)) continue;
            Map<String, Object> childArguments = new LinkedHashMap<>(arguments);
            try {
                child.parse(reader, childArguments);
                if (reader.canRead() && reader.peek() != ' ') throw error("Expected whitespace to end one argument, but found trailing data");
            } catch (CommandSyntaxException e) {
                reader.setCursor(start);
                continue;
            }
            // a child must be followed by the end of the line or by a space and more input
            if (reader.canRead(2)) reader.skip();
            Parsed<S> result = reader.canRead() && reader.peek() == ' ' ? null : parse(child, reader, source, childArguments);
            if (result != null) return result;
            reader.setCursor(start);
        }
        return null;
    }

    /**
     * These errors carry no input or cursor, unlike Brigadier, which attaches both to the
     * dispatcher's syntax errors.
     */
    private static CommandSyntaxException error(String message) {
        return new SimpleCommandExceptionType(new LiteralMessage(message)).create();
    }
}
