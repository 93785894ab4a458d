// Stand-in for Minecraft's DataFixTypes (net.minecraft.datafixer.DataFixTypes), not available here; no data is upgraded here.
package net.minecraft;

public enum class_4284 { }
