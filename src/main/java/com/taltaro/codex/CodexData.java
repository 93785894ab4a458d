/*
 * Holds a player's Codex progress as two immutable string sets and defines how it is saved and
 * sent. CODEC stores each set as a list of strings and reads a missing field as empty.
 * PACKET_CODEC writes the two sets as string lists, unlocked first, then rewarded. with and
 * rewardedFor return new records instead of changing this one. count and complete check the
 * unlocked ids against the category's entries from CodexEntries.
 */
package com.taltaro.codex;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * A player's Codex progress: the unlocked entry ids and the keys of the
 * categories whose reward has been given.
 */
public record CodexData(Set<String> unlocked, Set<String> rewarded) {

	public static final CodexData EMPTY = new CodexData(Set.of(), Set.of());

	/**
	 * Read lists are copied into immutable sets, so repeated ids in saved data collapse into one;
	 * the written order follows the set's iteration.
	 */
	private static final Codec<Set<String>> SET =
		Codec.STRING.listOf().xmap((l) -> Set.copyOf(l), List::copyOf);

	public static final Codec<CodexData> CODEC = RecordCodecBuilder.create((g) -> g.group(
		SET.optionalFieldOf("unlocked", Set.of()).forGetter(CodexData::unlocked),
		SET.optionalFieldOf("rewarded", Set.of()).forGetter(CodexData::rewarded)
	).apply(g, CodexData::new));

	private static final class_9139<ByteBuf, Set<String>> SET_PACKET =
		class_9135.field_48554.method_56433(class_9135.method_56363()).method_56432(Set::copyOf, List::copyOf);

	public static final class_9139<class_9129, CodexData> PACKET_CODEC = class_9139.method_56435(
		SET_PACKET, CodexData::unlocked,
		SET_PACKET, CodexData::rewarded,
		CodexData::new
	);

	public boolean has(String id) {
		return unlocked.contains(id);
	}

	public CodexData with(String id) {
		Set<String> next = new HashSet<>(unlocked);
		next.add(id);
		// Set.copyOf makes the result immutable again, and adding an id that is already present
		// gives an equal record.
		return new CodexData(Set.copyOf(next), rewarded);
	}

	public CodexData rewardedFor(CodexCategory category) {
		Set<String> next = new HashSet<>(rewarded);
		next.add(category.key());
		// Stores the category key, not an entry id, so it lives apart from the unlocked set.
		return new CodexData(unlocked, Set.copyOf(next));
	}

	/** How many of a category's entries are unlocked. */
	public int count(CodexCategory category) {
		return (int) category.entries().stream().filter((e) -> has(e.id())).count();
	}

	public boolean complete(CodexCategory category) {
		// A category with no entries counts as complete, since 0 equals 0.
		return count(category) == category.entries().size();
	}
}
