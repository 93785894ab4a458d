// Stand-in for Brigadier's Suggestions (com.mojang.brigadier.suggestion), not available here.
package com.mojang.brigadier.suggestion;

import java.util.List;

/** Completions for the text from {@code start} on. */
public record Suggestions(int start, List<String> getList) {
    public boolean isEmpty() {
        return getList.isEmpty();
    }
}
