// Stand-in for Brigadier's CommandExceptionType (com.mojang.brigadier.exceptions), not available here.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
