// Stand-in for Brigadier's CommandDispatcher: a tree of literal and argument nodes that parses a
// typed line word by word and runs the command of the node it ends on.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

	public void register(ArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		ArgumentBuilder<S> node = root;
		Map<String, Object> arguments = new HashMap<>();
		for (String word : input.trim().split("\\s+"))
			node = child(node, word, source, arguments, input);
		if (node.command == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.command.run(new CommandContext<>(source, arguments));
	}

	private ArgumentBuilder<S> child(ArgumentBuilder<S> node, String word, S source, Map<String, Object> arguments, String input) throws CommandSyntaxException {
		for (ArgumentBuilder<S> child : node.children)
			if (child.type == null && child.name.equals(word) && child.requirement.test(source))
				return child;
		// Brigadier tries every argument child and keeps the best parse; this stub takes the first
		// permitted argument child, and a parse error there ends the command.
		for (ArgumentBuilder<S> child : node.children)
			if (child.type != null && child.requirement.test(source)) {
				arguments.put(child.name, child.type.parse(word));
				return child;
			}
		throw new CommandSyntaxException("Unknown or incomplete command: " + input);
	}
}
