package com.taltaro.beam;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;

/** The result of one beam trace: the polyline of segments plus what it ends on. */
public final class BeamPath {
	/** One straight stretch of beam with its bounds, padded by 0.3. */
	public record Segment(class_243 from, class_243 to) {
		public class_238 box() {
			// With 0.3 padding, an axis-aligned segment covers a 0.6-wide square cross-section.
			return new class_238(from, to).method_1014(0.3);
		}
	}

	public final List<Segment> segments = new ArrayList<>();
	/** Receivers the beam terminates on through their front face. */
	public final List<class_2338> receivers = new ArrayList<>();
	/** Lenses the beam ends on. */
	public final List<class_2338> lenses = new ArrayList<>();

	void add(class_243 from, class_243 to) {
		// Drops near-zero segments. If the first block is unloaded, start and end both fall on the
		// origin's face.
		if (from.method_1025(to) > 1.0e-6) segments.add(new Segment(from, to));
	}
}
