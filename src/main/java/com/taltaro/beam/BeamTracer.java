package com.taltaro.beam;

import com.taltaro.block.ModBlocks;
import com.taltaro.block.custom.MirrorBlock;
import com.taltaro.block.custom.ReceiverBlock;
import com.taltaro.item.custom.MirrorShieldItem;
import com.taltaro.tag.ModTags;

import java.util.Comparator;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

/**
 * Traces a beam from a block through mirrors and raised mirror shields until it ends
 * on a lens, a receiver, an opaque block, an unloaded chunk or its range limit.
 */
public final class BeamTracer {
	public static final int RANGE = 32;
	private static final int MAX_TURNS = 24;

	private BeamTracer() {}

	public static BeamPath trace(class_1937 world, class_2338 origin, class_2350 facing) {
		BeamPath path = new BeamPath();
		class_2350 dir = facing;
		class_2338 pos = origin;
		// The beam starts on the origin's face in the facing direction, half a block from its
		// centre.
		class_243 start = class_243.method_24953(origin).method_1019(class_243.method_24954(dir.method_10163()).method_1021(0.5));
		int turns = 0;

		// Only probe for shields when a player within 36 blocks is blocking with a mirror shield.
		boolean shieldsNearby = world.method_18456().stream()
				.anyMatch(p -> isMirrorBlocking(p) && p.method_5707(class_243.method_24953(origin)) < 1296.0);

		// One step budget is shared across all turns, so the beam takes at most RANGE block steps
		// however often it reflects.
		for (int step = 0; step < RANGE; step++) {
			class_2338 next = pos.method_10093(dir);
			class_243 nextCentre = class_243.method_24953(next);

			// A raised mirror shield facing against the beam redirects it along the holder's look direction.
			class_1309 holder = shieldsNearby ? shieldHolderIn(world, next, dir) : null;
			// Once MAX_TURNS is reached, a shield is ignored and its cell is handled like any
			// other block.
			if (holder != null && turns < MAX_TURNS) {
				path.add(start, nextCentre);
				dir = class_2350.method_58251(holder.method_5828(1.0F));
				start = nextCentre;
				pos = next;
				turns++;
				continue;
			}

			if (!world.method_22340(next)) {
				// Stops at the near face of the unloaded block, half a block before its centre.
				path.add(start, nextCentre.method_1020(class_243.method_24954(dir.method_10163()).method_1021(0.5)));
				return path;
			}
			class_2680 state = world.method_8320(next);

			if (state.method_27852(ModBlocks.MIRROR)) {
				class_2350 out = MirrorBlock.reflect(state, dir);
				path.add(start, nextCentre);
				// Mirrors and shields share one turn counter. The beam ends at a mirror's centre
				// if that mirror cannot reflect the incoming direction or pushes turns past
				// MAX_TURNS.
				if (out == null || ++turns > MAX_TURNS) return path;
				dir = out;
				start = nextCentre;
				pos = next;
			} else if (state.method_27852(ModBlocks.LENS)) {
				// Ends on the lens.
				path.add(start, nextCentre);
				path.lenses.add(next);
				return path;
			} else if (state.method_27852(ModBlocks.RECEIVER)) {
				// Ends at the receiver's near face. A beam travelling east charges only a receiver
				// facing west, but any hit stops it.
				path.add(start, nextCentre.method_1020(class_243.method_24954(dir.method_10163()).method_1021(0.5)));
				// Only a beam entering the receiver's front face charges it.
				if (state.method_11654(ReceiverBlock.FACING) == dir.method_10153()) path.receivers.add(next);
				return path;
			} else if (passes(world, next, state)) {
				pos = next;
			} else {
				path.add(start, nextCentre.method_1020(class_243.method_24954(dir.method_10163()).method_1021(0.5)));
				return path;
			}
		}

		// With the range used up, the beam ends on the far face of the last block passed.
		path.add(start, class_243.method_24953(pos).method_1019(class_243.method_24954(dir.method_10163()).method_1021(0.5)));
		return path;
	}

	public static boolean passes(class_1937 world, class_2338 pos, class_2680 state) {
		// Air and beam-passable blocks let the beam through, except field_27115;
		// any other block only when its shape is empty.
		if (state.method_26215() || state.method_26164(ModTags.Blocks.BEAM_PASSABLE)) {
			return !state.method_27852(class_2246.field_27115);
		}
		return state.method_26220(world, pos).method_1110();
	}

	public static boolean isMirrorBlocking(class_1309 entity) {
		return entity.method_6039() && entity.method_6030().method_7909() instanceof MirrorShieldItem;
	}

	@Nullable
	private static class_1309 shieldHolderIn(class_1937 world, class_2338 pos, class_2350 travel) {
		var travelVec = class_243.method_24954(travel.method_10163());
		// The 0.2 growth catches holders standing slightly outside the cell. The -0.3 bound keeps
		// only holders looking against the travel direction, and the one nearest the cell centre
		// wins.
		return world.method_8390(class_1309.class, new class_238(pos).method_1014(0.2), e ->
				isMirrorBlocking(e) && e.method_5828(1.0F).method_1026(travelVec) < -0.3)
				.stream().min(Comparator.comparingDouble(e -> e.method_5707(class_243.method_24953(pos)))).orElse(null);
	}
}
