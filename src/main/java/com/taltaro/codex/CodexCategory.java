/*
 * Names the Codex's five categories, each with a key, an icon, a reward list and a display colour.
 * Icons and rewards are suppliers, so the item constants are read only when icon() or reward() is
 * called, and each call builds fresh stacks. title and constellation turn the key into
 * translatable texts. entries hands off to CodexEntries, which builds its tables on first use.
 */
package com.taltaro.codex;

import com.taltaro.item.ModItems;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

public enum CodexCategory {

	CREATURES("creatures", () -> new class_1799(ModItems.GLIMMERWING_SPAWN_EGG), () -> List.of(new class_1799(ModItems.STARSHARD, 4)), 0xB7_9C_FF),
	ARMORY("armory", () -> new class_1799(ModItems.GLAIVE), () -> List.of(new class_1799(ModItems.STARSTEEL_INGOT, 4)), 0x8F_F0_FF),
	MATERIALS("materials", () -> new class_1799(ModItems.STARSHARD), () -> List.of(new class_1799(ModItems.ECLIPSE_SHARD, 2)), 0xF5_C4_5A),
	PLACES("places", () -> new class_1799(ModItems.TELESCOPE), () -> List.of(new class_1799(ModItems.STAR_KEY)), 0x9F_E9_C8),
	LORE("lore", () -> new class_1799(ModItems.FALLING_STAR_POTTERY_SHERD), () -> List.of(new class_1799(ModItems.CONSTELLATION_ARMOR_TRIM_SMITHING_TEMPLATE)), 0xFF_8A_3A);

	public static final int REWARD_LEVELS = 3;

	private final String key;
	/**
	 * Read on each call to icon(), so every caller gets its own new stack.
	 */
	private final Supplier<class_1799> icon;
	/**
	 * Each call to reward() builds a new unmodifiable list of new stacks, since the suppliers use
	 * List.of.
	 */
	private final Supplier<List<class_1799>> reward;
	private final int colour;

	CodexCategory(String key, Supplier<class_1799> icon, Supplier<List<class_1799>> reward, int colour) {
		this.key = key;
		this.icon = icon;
		this.reward = reward;
		this.colour = colour;
	}

	public String key() {
		return key;
	}

	public class_1799 icon() {
		return icon.get();
	}

	public List<class_1799> reward() {
		return reward.get();
	}

	/** The category's display colour. */
	public int colour() {
		return colour;
	}

	public class_2561 title() {
		// For LORE this builds a translatable text with the key codex.taltaro.category.lore.
		return class_2561.method_43471("codex.taltaro.category." + key);
	}

	public class_2561 constellation() {
		return class_2561.method_43471("codex.taltaro.constellation." + key);
	}

	public List<CodexEntry> entries() {
		// Never null, because CodexEntries puts a list for every category, and that list is
		// read-only.
		return CodexEntries.byCategory(this);
	}
}
