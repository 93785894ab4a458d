// Stand-in for Brigadier's ParseResults (com.mojang.brigadier.ParseResults), not available here.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

/**
 * The outcome of parsing a line: the context built along the matched path, the reader where parsing stopped, the
 * last node matched and the error that stopped a deeper match, if any.
 */
public record ParseResults<S>(CommandContext<S> getContext, StringReader getReader, CommandNode<S> lastNode,
                              CommandSyntaxException error) {
}
