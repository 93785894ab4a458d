/*
 * For each item in ModItems.SHERDS, derives a pattern id from the sherd's registered id, registers
 * a class_9766 under it, and stores the sherd-to-key pair. forSherd returns null for any item that
 * register() has not mapped, and for every sherd if register() has not yet run.
 */
package com.taltaro.item;

import com.taltaro.Taltaro;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9766;

import org.jetbrains.annotations.Nullable;

/**
 * Registers a decorated-pot pattern for each Taltaro sherd and remembers
 * which pattern belongs to which sherd.
 */
public final class ModPotPatterns {

	private ModPotPatterns() {
	}

	private static final Map<class_1792, class_5321<class_9766>> BY_SHERD = new HashMap<>();

	public static void register() {
		for (class_1792 sherd : ModItems.SHERDS) {
			// "watcher_pottery_sherd" becomes "watcher_pottery_pattern"; replace rewrites every
			// "_sherd" occurrence in the path.
			String path = class_7923.field_41178.method_10221(sherd).method_12832().replace("_sherd", "_pattern");
			class_5321<class_9766> key =
					class_5321.method_29179(class_7924.field_42941, Taltaro.id(path));
			class_2378.method_39197(class_7923.field_42940, key,
					new class_9766(Taltaro.id(path)));
			BY_SHERD.put(sherd, key);
		}
	}

	public static @Nullable class_5321<class_9766> forSherd(class_1792 sherd) {
		return BY_SHERD.get(sherd);
	}
}
