// Stand-in for Brigadier's Message (com.mojang.brigadier.Message), not available here.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
