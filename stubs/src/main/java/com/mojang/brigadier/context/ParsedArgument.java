// Stand-in for Brigadier's ParsedArgument (com.mojang.brigadier.context), not available here.
package com.mojang.brigadier.context;

/** An argument's parsed value and the input range it came from. */
public record ParsedArgument<S, T>(int start, int end, T getResult) {
}
