/*
 * Builds one star layout per Codex category, once, when the class loads. Each shape point is
 * scaled and offset from a centre to give a star, with one star per entry in the category. Entries
 * beyond the traced shape go on a wider circle, and joining lines that name a missing star are
 * dropped. The label sits just below the lowest star.
 */
package com.taltaro.client.codex;

import com.taltaro.codex.CodexCategory;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * The constellations of the Codex: each category's entries placed as stars on a hand-drawn
 * shape, joined by lines between them.
 */
@Environment(EnvType.CLIENT)
final class StarMap {

	/**
	 * Final GUI coordinates, already scaled and offset by the constellation's centre.
	 */
	record Star(float x, float y) {
	}

	/**
	 * Each lines element is a pair of indices into stars; labelX is the centre x.
	 */
	record Constellation(CodexCategory category, float labelX, float labelY, List<Star> stars,
						 List<int[]> lines) {
	}

	/**
	 * Filled only by the static block, so get returns null for any category not added there.
	 */
	private static final Map<CodexCategory, Constellation> LAYOUT = new EnumMap<>(CodexCategory.class);

	static {
		// Creatures.
		add(CodexCategory.CREATURES, 52, 70, 22, new float[][]{
				{-1f, -0.7f}, {-0.4f, -0.15f}, {0f, 0.25f}, {0.4f, -0.15f}, {1f, -0.7f}, {0f, 0.95f}
		}, new int[][]{{0, 1}, {1, 2}, {2, 3}, {3, 4}, {2, 5}, {0, 2}, {4, 2}});
		// Armory.
		add(CodexCategory.ARMORY, 120, 72, 27, new float[][]{
				{0f, -1f}, {0.04f, -0.75f}, {0.08f, -0.5f}, {0.1f, -0.25f}, {0.1f, 0f},
				{-0.55f, 0.12f}, {0.75f, 0.1f}, {0.08f, 0.3f}, {0.06f, 0.55f}, {-0.2f, 0.82f}, {0.3f, 0.86f}
		}, new int[][]{{0, 1}, {1, 2}, {2, 3}, {3, 4}, {5, 4}, {4, 6}, {4, 7}, {7, 8}, {8, 9}, {8, 10}});
		// Materials: one star per entry, evenly spaced on a ring.
		int materials = CodexCategory.MATERIALS.entries().size();
		// Star 0 starts at angle -π/2, straight above the centre, and the modulo joins the last
		// star back to it; with four entries the points are (0,-0.85), (1,0), (0,0.85), (-1,0).
		// With no entries the arrays stay empty and the division never runs.
		float[][] ring = new float[materials][];
		int[][] ringLines = new int[materials][];
		for (int i = 0; i < materials; i++) {
			double a = -Math.PI / 2 + i * 2 * Math.PI / materials;
			ring[i] = new float[]{(float) Math.cos(a), (float) Math.sin(a) * 0.85f};
			ringLines[i] = new int[]{i, (i + 1) % materials};
		}
		add(CodexCategory.MATERIALS, 82, 122, 21, ring, ringLines);
		// Places: a winding path.
		add(CodexCategory.PLACES, 46, 166, 24, new float[][]{
				{-1f, 0.35f}, {-0.6f, -0.15f}, {-0.2f, 0.2f}, {0.15f, -0.35f}, {0.5f, 0f}, {0.8f, -0.55f}, {1.05f, -0.1f}
		}, new int[][]{{0, 1}, {1, 2}, {2, 3}, {3, 4}, {4, 5}, {5, 6}});
		// Lore: a ring of seven with one star at the centre.
		float[][] eclipse = new float[8][];
		// Only the seven ring stars are joined; the centre star at index 7 gets no line and
		// appears only if LORE has at least eight entries.
		int[][] eclipseLines = new int[7][];
		for (int i = 0; i < 7; i++) {
			double a = -Math.PI / 2 + i * 2 * Math.PI / 7.0;
			eclipse[i] = new float[]{(float) Math.cos(a), (float) Math.sin(a)};
			eclipseLines[i] = new int[]{i, (i + 1) % 7};
		}
		eclipse[7] = new float[]{0f, 0f};
		add(CodexCategory.LORE, 122, 160, 14, eclipse, eclipseLines);
	}

	private StarMap() {
	}

	/**
	 * Null for a category with no layout.
	 */
	static Constellation get(CodexCategory category) {
		return LAYOUT.get(category);
	}

	private static void add(CodexCategory category, float cx, float cy, float scale,
							float[][] shape, int[][] lines) {
		// The star count follows the category's entries, so unused shape points are simply never
		// placed.
		int count = category.entries().size();
		List<Star> stars = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			if (i < shape.length) {
				stars.add(new Star(cx + shape[i][0] * scale, cy + shape[i][1] * scale));
			} else {
				// More entries than traced stars: place the extras on a wider circle around the shape.
				double a = i * 2.4;
				stars.add(new Star(cx + (float) Math.cos(a) * scale * 1.3f, cy + (float) Math.sin(a) * scale * 1.3f));
			}
		}
		// With four Creatures entries, only {0,1}, {1,2}, {2,3} and {0,2} survive, because every
		// other pair touches index 4 or 5.
		List<int[]> valid = new ArrayList<>();
		for (int[] line : lines) {
			if (line[0] < count && line[1] < count) {
				valid.add(line);
			}
		}
		// The largest y is the lowest star on screen; an empty category falls back to cy, putting
		// the label at cy+7.
		float lowest = (float) stars.stream().mapToDouble(Star::y).max().orElse(cy);
		LAYOUT.put(category, new Constellation(category, cx, lowest + 7, stars, valid));
	}
}
