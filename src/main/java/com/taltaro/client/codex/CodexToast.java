/*
 * Paints a Codex toast panel and reports whether it should stay up: a dark fill framed by a
 * one-pixel rim, a twinkling star in the top-right corner, the icon, then the title and name
 * lines. Grand toasts use the lighter gold for both the rim and the title.
 */
package com.taltaro.client.codex;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_368;
import net.minecraft.class_374;

/**
 * The toast for a newly unlocked entry, or, when {@code grand}, for a completed constellation.
 */
@Environment(EnvType.CLIENT)
public class CodexToast implements class_368 {

	/**
	 * Base lifetime in the same units as startTime; the render method scales it by the manager's
	 * factor before comparing.
	 */
	private static final long DURATION = 5000L;

	private final class_2561 title;
	private final class_2561 name;
	private final class_1799 icon;
	private final boolean grand;

	public CodexToast(class_2561 title, class_2561 name, class_1799 icon, boolean grand) {
		this.title = title;
		this.name = name;
		this.icon = icon;
		this.grand = grand;
	}

	@Override
	public class_368.class_369 method_1986(class_332 gui, class_374 manager, long startTime) {
		int w = method_29049();
		int h = method_29050();
		gui.method_25294(0, 0, w, h, 0xF00C1230);
		int rim = grand ? 0xFFF1D585 : 0xFFC99A3E;
		// The rim is four one-pixel strips: top, bottom, left and right edges.
		gui.method_25294(0, 0, w, 1, rim);
		gui.method_25294(0, h - 1, w, h, rim);
		gui.method_25294(0, 0, 1, h, rim);
		gui.method_25294(w - 1, 0, w, h, rim);

		// A small twinkling star in the corner.
		float twinkle = 0.5F + 0.5F * class_3532.method_15374(startTime / 160.0F);
		// The sine keeps twinkle within 0..1, so alpha runs 0..255; a sine of 0 gives 127.5, which
		// rounds to 128, and the result is shifted into the colour's top byte.
		int a = Math.round(255 * twinkle);
		// A 1×5 vertical bar and a 5×1 horizontal bar cross at (w-8, 6) to form the star.
		gui.method_25294(w - 8, 4, w - 7, 9, (a << 24) | 0xFFF6DD);
		gui.method_25294(w - 10, 6, w - 5, 7, (a << 24) | 0xFFF6DD);

		gui.method_51427(icon, 8, 8);
		class_327 font = class_310.method_1551().field_1772;
		// Text starts at x=30 to clear the icon drawn at x=8.
		gui.method_51439(font, title, 30, 7, grand ? 0xFFF1D585 : 0xFFE8C872, false);
		gui.method_51439(font, name, 30, 18, 0xFFDDE4F8, false);
		return startTime >= DURATION * manager.method_48221()
				? class_368.class_369.field_2209 : class_368.class_369.field_2210;
	}
}
