package com.taltaro.client.codex;

import com.mojang.blaze3d.systems.RenderSystem;
import com.taltaro.Taltaro;
import com.taltaro.codex.CodexCategory;
import com.taltaro.codex.CodexData;
import com.taltaro.codex.CodexEntries;
import com.taltaro.codex.CodexEntry;
import com.taltaro.codex.CodexManager;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1074;
import net.minecraft.class_1109;
import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1738;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2564;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5135;
import net.minecraft.class_5481;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7833;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * The codex, drawn as an open book over a starry sky.
 * <p>
 * It is laid out in book units and scaled as a single transform, so text and
 * sprites keep their proportions at any window size.
 * <p>
 * Section 0 is the star map: the constellations on the left page and the
 * progress ledger on the right. Every other section is one category, with its
 * entry list on the left page and the selected entry on the right. The tabs,
 * the arrows at the foot of the pages, and the keyboard all turn the leaf;
 * clicking a star on the map turns to its entry.
 * <p>
 * Pages are turned over {@value #FLIP_TICKS} ticks by squashing the turning
 * leaf about the spine.
 */
@Environment(EnvType.CLIENT)
public class CodexScreen extends class_437 {

	private static final class_2960 SHEET = Taltaro.id("textures/gui/codex/codex.png");
	private static final class_2960 ORB = Taltaro.id("textures/entity/orb.png");

	// ---- the texture grid (codex.png, 512²) ---------------------------------
	private static final int TEX = 512;

	// ---- the spread, in book units ([0,BOOK_W]×[0,BOOK_H]). It is scaled as
	// one transform, so this space is fixed and the screen size is not. -------
	private static final int BOOK_W = 320;
	private static final int BOOK_H = 200;
	private static final int SPINE = 160;
	// The left page, used two ways: the table of contents, or the map. And
	// the right page, the entry.
	private static final int LEFT_X = 20;
	private static final int RIGHT_X = 171;
	private static final int PAGE_W = 129;

	// The left page's list.
	private static final int LIST_TOP = 52;
	private static final int BOTTOM = 183;
	private static final int ROW_H = 15;

	// Top of the right page's scrolling text column, under the preview.
	private static final int DETAIL_TOP = 116;

	// The section tabs along the right edge.
	private static final int TAB_X = 315;
	private static final int TAB_Y = 16;
	private static final int TAB_STEP = 24;

	// The page turners, one per margin.
	private static final int LEFT_ARROW_X = 26;
	private static final int RIGHT_ARROW_X = 282;
	private static final int ARROW_Y = 189;

	// ---- palette ----------------------------------------------------------------
	private static final int GOLD = 0xE8C872;
	private static final int GOLD_DIM = 0xB8954A;
	private static final int SILVER = 0xC9D1EE;
	private static final int INK = 0xDDE4F8;
	private static final int FAINT = 0x5D6799;

	/** The book opens across this many ticks; input waits until it is open. */
	private static final int OPEN_TICKS = 16;
	/** Length of a page turn, in ticks. */
	private static final int FLIP_TICKS = 9;

	/**
	 * Section 0 is the map; section i > 0 shows category i − 1. The per-section arrays are indexed
	 * the same way.
	 */
	private static final int SECTIONS = 1 + CodexCategory.values().length;

	// ---- state ----------------------------------------------------------------
	private final CodexPreviews previews = new CodexPreviews();

	/** Per section (0 = map): the highlighted entry and the list scroll. */
	private final int[] selected = new int[SECTIONS];
	/**
	 * scroll eases toward scrollTarget each frame. The wheel and the keys only move the target.
	 */
	private final float[] scroll = new float[SECTIONS];
	private final float[] scrollTarget = new float[SECTIONS];
	private final float[] tabSlide = new float[SECTIONS];
	/**
	 * Only the first 64 rows animate their slide. Later rows sit at 3 units when chosen and 0
	 * otherwise.
	 */
	private final float[] rowSlide = new float[64];

	private int section = 0;
	private int ticks;

	/** The tick at which the selected entry last changed; the detail page fades in from it. */
	private int rightChanged = -100;
	/**
	 * The detail column's scroll is shared by all sections. Turning a page or picking a row resets
	 * it.
	 */
	private float detailScroll, detailScrollTarget, detailMax;

	/** The page turn in progress, or null when the book is still. */
	@Nullable
	private Flip flip;

	/** Whether the page sound of the cover opening has played. */
	private boolean coverSounded;

	/** What a spread shows, and a page turn from one spread to the next. */
	private record View(int section, int selected, float scroll) {}

	private record Flip(View from, boolean forward, int start) {}

	// The book's placement on screen, computed in init.
	private float scale;
	private float originX, originY;
	private float mouseBookX, mouseBookY;

	private CodexData data = CodexData.EMPTY;
	@Nullable
	private List<class_2561> tooltip;

	// Background stars: x and y as fractions of the window, size, twinkle
	// phase and twinkle rate.
	private final List<float[]> sky = new ArrayList<>();

	public CodexScreen() {
		super(class_2561.method_43471("codex.taltaro.title"));
		// The seed is fixed, so the sky is laid out the same each time the codex opens. About 15%
		// of the stars are size 2 and warm-tinted.
		class_5819 r = class_5819.method_43049(7L);
		for (int i = 0; i < 140; i++) {
			sky.add(new float[]{
					r.method_43057(), r.method_43057(),
					r.method_43057() < 0.15f ? 2.0f : 1.0f,
					r.method_43057() * 6.28f,
					0.03f + r.method_43057() * 0.08f, // twinkle rate
			});
		}
	}

	@Override
	protected void method_25426() {
		// Only ever shrink, and never below 0.4.
		scale = Math.min(1f, Math.min((this.field_22789 - 24) / (float) (BOOK_W + 24), (this.field_22790 - 16) / (float) (BOOK_H + 4)));
		scale = Math.max(0.4f, scale);
		// The width centred is BOOK_W + 16, so the book sits 8 book units left of centre, leaving
		// room for the tabs past its right edge.
		originX = (this.field_22789 - (BOOK_W + 16) * scale) / 2f;
		originY = (this.field_22790 - BOOK_H * scale) / 2f;
		// This runs again on every resize. ticks is 0 only before the first tick, so the opening
		// sound plays once.
		if (ticks == 0) {
			play(ModSounds.CODEX_OPEN, 1.0f, 0.7f);
		}
	}

	@Override
	public boolean method_25421() {
		return false;
	}

	@Override
	public void method_25393() {
		ticks++;
		previews.tick();
		// Input is refused while flip is set, so clearing it here is what lets input through
		// again.
		if (flip != null && ticks - flip.start() >= FLIP_TICKS) {
			flip = null;
		}
		// OPEN_TICKS × 0.55 = 8.8, so this fires on tick 9, partway through the cover's swing.
		if (!coverSounded && ticks > OPEN_TICKS * 0.55f) {
			coverSounded = true;
			play(ModSounds.CODEX_PAGE, 0.9f, 0.6f);
		}
	}

	@Override
	public void method_25419() {
		// Closing the book has a page sound of its own.
		play(ModSounds.CODEX_PAGE, 0.7f, 0.5f);
		super.method_25419();
	}

	// ---- render ---------------------------------------------------------------

	@Override
	public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
		class_310 client = class_310.method_1551();
		if (client.field_1724 != null) {
			// The data is read every frame. A player without the attachment sees an empty codex.
			CodexData held = client.field_1724.getAttached(CodexManager.DATA);
			this.data = held == null ? CodexData.EMPTY : held;
		}
		this.tooltip = null;

		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		// The sky is the whole window and draws behind everything, cover included.
		method_25420(g, mouseX, mouseY, partialTick);

		float t = ticks + this.field_22787.method_60646().method_60637(false);
		// With OPEN_TICKS = 16, appear runs over ticks 0–4 and the cover swings from tick 4 to 16.
		// Reveal then fades the writing in over ticks 16–21.
		float open = class_3532.method_15363(t / OPEN_TICKS, 0f, 1f);
		float cover = ease(class_3532.method_15363((open - 0.25f) / 0.75f, 0f, 1f));
		float appear = ease(class_3532.method_15363(open / 0.25f, 0f, 1f));
		float reveal = class_3532.method_15363((t - OPEN_TICKS) / 5f, 0f, 1f);

		// The open and hovered tabs slide out; the scrolls ease to their targets.
		for (int i = 0; i < SECTIONS; i++) {
			// The open tab slides out 6 units, a hovered tab 4, and the rest ease back to 0.
			tabSlide[i] = class_3532.method_16439(Math.min(1f, partialTick * 0.4f), tabSlide[i], i == section ? 6f : hoveredTab() == i ? 4f : 0f);
		}
		scroll[section] = class_3532.method_16439(Math.min(1f, partialTick * 0.45f), scroll[section], scrollTarget[section]);
		detailScroll = class_3532.method_16439(Math.min(1f, partialTick * 0.45f), detailScroll, detailScrollTarget);

		class_4587 pose = g.method_51448();
		pose.method_22903();
		pose.method_46416(originX, originY, 0);
		pose.method_22905(scale, scale, 1);
		// The book slides into place as it opens.
		pose.method_46416(-80f * (1f - cover), 6f * (1f - appear), 0);

		// The cursor in the book's own units, which all hit-testing uses.
		mouseBookX = (mouseX - originX) / scale;
		mouseBookY = (mouseY - originY) / scale;

		// Until the cover has finished turning, only the opening is drawn. Tabs, pages and arrows
		// wait for cover to reach 1.
		if (cover < 1f) {
			renderOpening(g, cover, appear);
		} else {
			renderTabs(g, reveal);

			// The open book, then its margins and its pages.
			g.method_25290(SHEET, 0, 0, 0, 0, BOOK_W, BOOK_H, TEX, TEX);
			renderRunes(g, t);
			renderSpread(g, partialTick, reveal);
			renderArrows(g, reveal);
		}

		pose.method_22909();

		// The tooltip is drawn in screen space, outside the book's transform.
		if (tooltip != null) {
			g.method_51434(this.field_22793, tooltip, mouseX, mouseY);
		}
	}

	/**
	 * The sky behind the book: a dark gradient with twinkling stars and a
	 * shooting star, fading in as the book opens.
	 */
	@Override
	public void method_25420(class_332 g, int mouseX, int mouseY, float partialTick) {
		float t = ticks + this.field_22787.method_60646().method_60637(false);
		// The sky fades in over the first half of the opening.
		float fade = class_3532.method_15363(t / (OPEN_TICKS * 0.5f), 0f, 1f);
		// At full fade the gradient has alpha 200 at the top and 238 at the bottom.
		int topA = Math.round(200 * fade);
		int botA = Math.round(238 * fade);

		g.method_25296(0, 0, this.field_22789, this.field_22790, (topA << 24) | 0x05071A, (botA << 24) | 0x02030C);

		// The stars follow the window, not the book.
		for (float[] p : sky) {
			// Twinkle runs from −0.1 to 1, and squaring it gives 0 to 1 with long dim stretches.
			// Stars below alpha 8 are skipped.
			float twinkle = 0.45f + 0.55f * class_3532.method_15374(t * p[4] + p[3]);
			int alpha = Math.round(255 * fade * twinkle * twinkle);
			if (alpha < 8) {
				continue;
			}
			int px = Math.round(p[0] * this.field_22789);
			int py = Math.round(p[1] * this.field_22790);
			int color = p[2] > 1.0f ? 0xFFF3D6 : 0xC9D6FF;
			int s = Math.round(p[2]);
			g.method_25294(px, py, px + s, py + s, (alpha << 24) | color);
		}

		// A shooting star crosses every so often.
		float streak = (t % 180f) / 22f;
		if (streak < 1f) {
			float sx = this.field_22789 * (0.15f + 0.70f * streak);
			float sy = this.field_22790 * (0.08f + 0.12f * streak);
			for (int k = 0; k < 14; k++) {
				// The 14-pixel tail fades toward its end and as the streak finishes.
				int a = Math.round(220 * fade * (1f - k / 14f) * (1f - streak));
				g.method_25294(Math.round(sx - k * 2.2f), Math.round(sy - k * 0.6f),
						Math.round(sx - k * 2.2f) + 1, Math.round(sy - k * 0.6f) + 1, (a << 24) | 0xFFFFFF);
			}
		}
	}

	private void renderOpening(class_332 g, float cover, float appear) {
		g.method_51422(1f, 1f, 1f, appear);
		// This draws the right half of the spread, under the cover, fading in with appear.
		g.method_25290(SHEET, SPINE, 0, SPINE, 0, SPINE, BOOK_H, TEX, TEX);

		// The cover is one leaf turning about the spine: it is squashed by the
		// cosine of its angle and shows its outside until it passes edge-on,
		// then the first page on the other side.
		float angle = cover * (float) Math.PI;
		float squash = class_3532.method_15362(angle);
		class_4587 pose = g.method_51448();
		pose.method_22903();
		// Lifting the leaf to z 200 lets it cover the half drawn under it. The x scale is taken
		// about the spine, and 0.002 keeps it from reaching zero when edge-on.
		pose.method_46416(SPINE, 0, 200);
		pose.method_22905(Math.max(Math.abs(squash), 0.002f), 1, 1);
		pose.method_46416(-SPINE, 0, 0);
		// In the first half the cover's outside, from u = 320, lies over the right page. After
		// edge-on, the left page's art lies on the left of the spine.
		if (squash > 0) {
			g.method_25290(SHEET, SPINE, 0, SPINE * 2f, 0, SPINE, BOOK_H, TEX, TEX);
		} else {
			g.method_25290(SHEET, 0, 0, 0, 0, SPINE, BOOK_H, TEX, TEX);
		}
		// The leaf shades as it turns through the spine.
		int shade = Math.round(150 * class_3532.method_15374(angle));
		if (shade > 0) {
			g.method_25294(squash > 0 ? SPINE : 0, 0, squash > 0 ? SPINE * 2 : SPINE, BOOK_H, shade << 24);
		}
		pose.method_22909();
		g.method_51422(1f, 1f, 1f, 1f);
	}

	/**
	 * Draws the open spread. While a flip is running, the turning leaf is
	 * squashed about the spine, showing the old page until it is edge-on and
	 * the new one after.
	 */
	private void renderSpread(class_332 g, float partialTick, float reveal) {
		View now = new View(section, selected[section], scroll[section]);

		if (flip == null) {
			drawPage(g, now, true, false, true, reveal);
			drawPage(g, now, false, false, true, reveal);
			return;
		}

		float t = class_3532.method_15363((ticks - flip.start() + this.field_22787.method_60646().method_60637(false)) / FLIP_TICKS, 0f, 1f);
		t = ease(t);
		View from = flip.from();
		boolean forward = flip.forward();

		// The pages under the turning leaf: the old spread on the side it
		// leaves, the new one on the side it uncovers.
		drawPage(g, forward ? from : now, true, false, false, reveal);
		drawPage(g, forward ? now : from, false, false, false, reveal);

		float squash = class_3532.method_15362(t * (float) Math.PI);
		boolean firstHalf = squash > 0;
		View shown = firstHalf ? from : now;
		// Which side the turning leaf is on. Going forward it is the old right page until edge-on,
		// then the new left page. Going back it is the old left page, then the new right page.
		boolean left = forward != firstHalf;

		class_4587 pose = g.method_51448();
		pose.method_22903();
		// z 300 puts the turning leaf above both pages drawn under it.
		pose.method_46416(SPINE, 0, 300);
		pose.method_22905(Math.max(Math.abs(squash), 0.002f), 1, 1);
		pose.method_46416(-SPINE, 0, 0);
		drawPage(g, shown, left, true, false, reveal);
		// It darkens as it turns edge-on.
		int shade = Math.round(170 * (1f - Math.abs(squash)));
		g.method_25294(left ? 6 : SPINE, 5, left ? SPINE : 314, 196, shade << 24);
		pose.method_22909();
	}

	/**
	 * One page: optionally its paper, then what is written on it.
	 */
	private void drawPage(class_332 g, View view, boolean left, boolean paper, boolean settled, float reveal) {
		// Only the turning leaf draws paper. The still pages lie on the spread already drawn from
		// the sheet.
		if (paper) {
			if (left) {
				g.method_25290(SHEET, 6, 5, 6, 5, 154, 191, TEX, TEX);
			} else {
				g.method_25290(SHEET, SPINE, 5, SPINE, 5, 154, 191, TEX, TEX);
			}
		}
		// Nothing is written until the book is open, though the paper above still draws.
		if (reveal <= 0f) {
			return;
		}

		if (view.section() == 0) {
			if (left) {
				renderMapLeft(g, settled, reveal);
			} else {
				renderMapRight(g, settled, reveal);
			}
			return;
		}

		CodexCategory category = CodexCategory.values()[view.section() - 1];
		List<CodexEntry> entries = category.entries();

		if (left) {
			renderList(g, category, entries, view, settled, reveal);
		} else if (!entries.isEmpty()) {
			// The stored selection is clamped to the list. An empty category leaves the right page
			// blank.
			CodexEntry entry = entries.get(class_3532.method_15340(view.selected(), 0, entries.size() - 1));
			// A newly picked entry fades and slides in; after a page turn it
			// is simply there.
			float arrive = settled ? class_3532.method_15363((ticks + this.field_22787.method_60646().method_60637(false) - rightChanged) / 4f, 0f, 1f) : 1f;
			renderEntry(g, entry, settled, reveal * arrive, settled ? (1f - arrive) * 6f : 0f);
		}
	}

	// ---- chrome --------------------------------------------------------------

	/** The section tabs along the right edge of the book. */
	private void renderTabs(class_332 g, float reveal) {
		int hovered = hoveredTab();
		for (int i = 0; i < SECTIONS; i++) {
			int tx = Math.round(TAB_X + tabSlide[i]);
			int ty = TAB_Y + i * TAB_STEP;
			// Sprite column: open, hovered, idle.
			int u = i == section ? 48 : i == hovered ? 24 : 0;
			g.method_25290(SHEET, tx, ty, u, 200, 24, 20, TEX, TEX);

			// The map's tab shows the telescope.
			class_1799 icon = i == 0 ? new class_1799(ModItems.TELESCOPE) : CodexCategory.values()[i - 1].icon();
			drawIcon(g, icon, tx + 7, ty + 3, 0.8f, false);

			// A pulsing pip marks a category with unseen entries.
			if (i > 0 && hasUnseen(CodexCategory.values()[i - 1])) {
				drawStar(g, tx + 17, ty + 1, 0xFFE9A0, 0.6f + 0.4f * class_3532.method_15374(ticks * 0.3f), true);
			}

			// Hovering names the section.
			if (i == hovered) {
				// Later draws overwrite tooltip, so an arrow's tooltip, set after the tabs, wins.
				tooltip = List.of(sectionTitle(i));
			}
		}
	}

	/** Two margin columns of runes, pulsing slowly. */
	private void renderRunes(class_332 g, float t) {
		for (int c = 0; c < 2; c++) {
			int sx = c == 0 ? 8 : 305;
			for (int i = 0; i < 7; i++) {
				int sy = 26 + i * 22;
				float wave = class_3532.method_15374(t * 0.05f + i * 1.3f + c * 2.1f);
				float a = 0.18f + 0.50f * wave * wave;
				g.method_51422(0.56f, 0.94f, 1.0f, a);
				// This picks one of eight 8-unit glyph cells. For i = 2 in the right column, (6 +
				// 5) % 8 = 3, so u = 24.
				g.method_25290(SHEET, sx, sy, ((i * 3) + c * 5) % 8 * 8, 224, 7, 7, TEX, TEX);
			}
		}
		g.method_51422(1f, 1f, 1f, 1f);
	}

	/** The page arrows, with their destination spelled out on hover. */
	private void renderArrows(class_332 g, float reveal) {
		if (reveal <= 0f) {
			return;
		}
		// There is no hover feedback while a page is turning, matching the click handler.
		boolean overLeft = flip == null && inside(LEFT_ARROW_X, ARROW_Y - 1, 14, 11);
		boolean overRight = flip == null && inside(RIGHT_ARROW_X, ARROW_Y - 1, 14, 11);

		g.method_51422(1f, 1f, 1f, reveal);
		class_4587 pose = g.method_51448();
		pose.method_22903();
		// The left arrow is the right arrow mirrored.
		pose.method_46416(LEFT_ARROW_X + 12, ARROW_Y, 0);
		pose.method_22905(-1f, 1f, 1f);
		g.method_25290(SHEET, 0, 0, overLeft ? 224 : 210, 240, 12, 9, TEX, TEX);
		pose.method_22909();
		g.method_25290(SHEET, RIGHT_ARROW_X, ARROW_Y, overRight ? 224 : 210, 240, 12, 9, TEX, TEX);
		g.method_51422(1f, 1f, 1f, 1f);

		if (overLeft) {
			// This wraps, so on the map it names the last category.
			tooltip = List.of(sectionTitle((section + SECTIONS - 1) % SECTIONS));
		}
		if (overRight) {
			tooltip = List.of(sectionTitle((section + 1) % SECTIONS));
		}
	}

	// ---- a section's own page -------------------------------------------------

	/** The table of contents: title, count, and the scrolling entry list. */
	private void renderList(class_332 g, CodexCategory category, List<CodexEntry> entries, View view, boolean live, float reveal) {
		// Page centres: (20 + 20 + 129) / 2 = 84 on the left.
		int cx = (LEFT_X + LEFT_X + PAGE_W) / 2;

		centered(g, category.title(), cx, 18, GOLD, reveal);
		divider(g, cx, 30, reveal);
		centered(g, class_2561.method_43469("codex.taltaro.discovered", data.count(category), entries.size()), cx, 40, FAINT, reveal, 0.75f);

		// The list scrolls within its own column and nothing else moves.
		scissor(g, LEFT_X - 2, LIST_TOP, 151, BOTTOM);

		// Only the settled page reacts to the cursor; a page mid-turn shows no hover.
		int hovered = live ? hoveredRow(entries) : -1;
		for (int i = 0; i < entries.size(); i++) {
			float y = LIST_TOP + i * ROW_H - view.scroll();
			// Rows wholly above or below the column are skipped, and the scissor trims the partial
			// ones.
			if (y < LIST_TOP - ROW_H || y > BOTTOM) {
				continue;
			}
			CodexEntry entry = entries.get(i);
			boolean known = data.has(entry.id());
			boolean chosen = i == view.selected();
			if (live && i < rowSlide.length) {
				// Each frame the slide eases a quarter of the way toward 3 units for the chosen
				// row or 2 for the hovered one.
				rowSlide[i] = class_3532.method_16439(0.25f, rowSlide[i], chosen ? 3f : i == hovered ? 2f : 0f);
			}
			float slide = live && i < rowSlide.length ? rowSlide[i] : chosen ? 3f : 0f;

			int rowY = Math.round(y);
			if (chosen || i == hovered) {
				// The selected row is marked fully, a hovered one faintly.
				g.method_51422(1f, 1f, 1f, reveal * (chosen ? 1f : 0.45f));
				g.method_25290(SHEET, LEFT_X - 2, rowY, 80, 240, PAGE_W + 2, 14, TEX, TEX);
				g.method_51422(1f, 1f, 1f, 1f);
			}

			drawIcon(g, CodexPreviews.icon(entry), LEFT_X + 1 + slide, rowY + 1, 0.75f, !known);
			class_2561 name = known ? entry.title() : class_2561.method_43471("codex.taltaro.locked");
			text(g, name, LEFT_X + 16 + slide, rowY + 3, known ? (chosen ? GOLD : INK) : FAINT, reveal);

			if (known && CodexClient.isUnseen(entry.id())) {
				drawStar(g, LEFT_X + PAGE_W - 8, rowY + 3, 0xFFE9A0, 0.6f + 0.4f * class_3532.method_15374(ticks * 0.3f + i), true);
			}
		}
		g.method_44380();

		float max = maxScroll(entries);
		if (max > 0) {
			// A thin track the length of the column and a thumb along it.
			int slotH = BOTTOM - LIST_TOP;
			// The thumb's length is the visible share of the content, at least 12. Example: 12
			// rows give max = 180 − 131 = 49, so the thumb is round(131² / 180) = 95 and ends its
			// travel 36 below LIST_TOP.
			int thumbH = Math.max(12, Math.round(slotH * slotH / (slotH + max)));
			int thumbY = LIST_TOP + Math.round((slotH - thumbH) * (view.scroll() / max));
			int sx = LEFT_X + PAGE_W + 3;
			g.method_25294(sx, LIST_TOP, sx + 1, BOTTOM, argb(0x2A3466, reveal));
			g.method_25294(sx, thumbY, sx + 1, thumbY + thumbH, argb(GOLD_DIM, reveal));
		}
	}

	/** One entry: its title, its preview on a plate, and a scrolling column of notes. */
	private void renderEntry(class_332 g, CodexEntry entry, boolean live, float reveal, float slide) {
		if (live) {
			// Viewing an entry on a settled page clears its unseen mark. A page shown mid-turn
			// does not.
			CodexClient.markSeen(entry.id());
		}
		boolean known = data.has(entry.id());
		// The right page's centre is (171 + 171 + 129) / 2 = 235.
		int cx = (RIGHT_X + RIGHT_X + PAGE_W) / 2;
		class_4587 pose = g.method_51448();
		// The whole page is shifted by slide as a new entry arrives.
		pose.method_22903();
		pose.method_46416(slide, 0, 0);

		// The title, then the preview on its plate.
		centered(g, known ? entry.title() : class_2561.method_43471("codex.taltaro.locked"), cx, 18, known ? GOLD : FAINT, reveal);

		g.method_51422(1f, 1f, 1f, reveal);
		g.method_25290(SHEET, cx - 40, 28, 0, 240, 80, 80, TEX, TEX);
		g.method_51422(1f, 1f, 1f, 1f);
		float t = ticks + this.field_22787.method_60646().method_60637(false);
		// Murals hang still; every other preview turns.
		float spin = switch (entry.preview()) {
			case CodexEntry.Preview.Mural mural -> 0f;
			default -> t * 1.6f;
		};
		float size = entry.preview() instanceof CodexEntry.Preview.Mural ? 52f : 50f;
		previews.draw(g, entry, cx, 68f, size, spin, !known, reveal);

		// The stats and the body, in a column that scrolls once it overflows.
		List<Line> lines = known ? notes(entry) : hint(entry);
		int col = RIGHT_X + 1;
		int col2 = RIGHT_X + PAGE_W + 2;
		scissor(g, RIGHT_X - 2, DETAIL_TOP, col2, BOTTOM);
		// A page mid-turn is drawn unscrolled.
		float y = DETAIL_TOP + 2 - (live ? detailScroll : 0f);
		for (Line line : lines) {
			if (line.divider()) {
				// A centred rule between the stats and the body.
				divider(g, cx, Math.round(y) + 1, reveal);
				y += 10;
				continue;
			}
			// Lines outside the column are not drawn but still advance y.
			if (y > DETAIL_TOP - 10 && y < BOTTOM) {
				textScaled(g, line.text(), col, y, line.colour(), reveal, line.scale());
			}
			// Each line takes 10 units times its scale; a rule takes a flat 10.
			y += 10 * line.scale();
		}
		g.method_44380();

		// A scrollbar is drawn only when there is something to scroll to.
		if (live) {
			// This is the content height past BOTTOM, measured from the unscrolled top. It is
			// refreshed only while the page is settled, and the scroll handler clamps against
			// whatever the last settled frame left here.
			detailMax = Math.max(0f, y + detailScroll - BOTTOM + 2);
			if (detailMax > 0) {
				int slotH = BOTTOM - DETAIL_TOP;
				int thumbH = Math.max(10, Math.round(slotH * slotH / (slotH + detailMax)));
				int thumbY = DETAIL_TOP + Math.round((slotH - thumbH) * (detailScroll / detailMax));
				int sx = RIGHT_X + PAGE_W + 2;
				g.method_25294(sx, DETAIL_TOP, sx + 1, BOTTOM, argb(0x2A3466, reveal));
				g.method_25294(sx, thumbY, sx + 1, thumbY + thumbH, argb(GOLD_DIM, reveal));
			}
		}
		pose.method_22909();
	}

	/** One line of the right page, already wrapped and in its own scale. */
	private record Line(@Nullable class_5481 text, int colour, float scale, boolean divider) {
		static Line of(class_5481 text, int colour, float scale) {
			return new Line(text, colour, scale, false);
		}

		static Line rule() {
			return new Line(null, 0, 1, true);
		}
	}

	/** The entry's stats, then a rule, then its body, then the tip — each part
	 *  wrapped at its own width. */
	private List<Line> notes(CodexEntry entry) {
		List<Line> lines = new ArrayList<>();

		for (class_2561 stat : stats(entry)) {
			// Stats are drawn at 0.8 scale, so they wrap at 1.25 × 129 = 161 units, which shrink
			// back to about 129 on the page.
			for (var formatted : this.field_22793.method_1728(stat, Math.round(PAGE_W * 1.25f))) {
				lines.add(Line.of(formatted, SILVER, 0.8f));
			}
		}
		// The rule appears only when there are stats to separate from the body.
		if (!lines.isEmpty()) {
			lines.add(Line.rule());
		}

		for (var formatted : this.field_22793.method_1728(class_2561.method_43471(entry.key("text")), PAGE_W)) {
			lines.add(Line.of(formatted, INK, 1.0f));
		}

		// The tip is optional and is added only when its key passes this check.
		if (class_1074.method_4663(entry.key("tip"))) {
			// An empty line at 0.4 scale adds 4 units of space above the tip.
			lines.add(new Line(class_5481.field_26385, 0, 0.4f, false));
			class_2561 tip = class_2561.method_43470("\u2726 ").method_10852(class_2561.method_43471(entry.key("tip")));
			// The tip is drawn at 0.85 scale, so it wraps at round(129 × 1.175) = 152 units, about
			// 129 once scaled.
			for (var formatted : this.field_22793.method_1728(tip, Math.round(PAGE_W * 1.175f))) {
				lines.add(Line.of(formatted, GOLD_DIM, 0.85f));
			}
		}
		return lines;
	}

	private List<Line> hint(CodexEntry entry) {
		List<Line> lines = new ArrayList<>();
		// An empty line at 0.6 scale leaves a 6-unit gap under the preview before the hint.
		lines.add(new Line(class_5481.field_26385, 0, 0.6f, false));
		class_2561 body = class_2561.method_43469("codex.taltaro.hint", class_2561.method_43471(entry.key("hint")))
				.method_27692(class_124.field_1056);
		for (var formatted : this.field_22793.method_1728(body, PAGE_W)) {
			lines.add(Line.of(formatted, FAINT, 1.0f));
		}
		return lines;
	}

	/** The numbers, computed from the entity type, item or block. */
	private List<class_2561> stats(CodexEntry entry) {
		List<class_2561> stats = new ArrayList<>();
		switch (entry.preview()) {
			case CodexEntry.Preview.Mob mob -> {
				@SuppressWarnings("unchecked") class_1299<? extends class_1309> type = (class_1299<? extends class_1309>) mob.type();
				if (class_5135.method_26875(type)) {
					class_5132 attrs = class_5135.method_26873(type);
					double hp = attrs.method_26864(class_5134.field_23716);
					// The second argument is half the health.
					stats.add(class_2561.method_43469("codex.taltaro.stat.health", number(hp), number(hp / 2)));
					// Attack and armour appear only when the type has the attribute and its value
					// is above zero.
					if (attrs.method_27310(class_5134.field_23721) && attrs.method_26864(class_5134.field_23721) > 0) {
						stats.add(class_2561.method_43469("codex.taltaro.stat.attack", number(attrs.method_26864(class_5134.field_23721))));
					}
					if (attrs.method_27310(class_5134.field_23724) && attrs.method_26864(class_5134.field_23724) > 0) {
						stats.add(class_2561.method_43469("codex.taltaro.stat.armor", number(attrs.method_26864(class_5134.field_23724))));
					}
				}
			}
			case CodexEntry.Preview.Thing thing -> {
				class_1799 stack = new class_1799(thing.item());
				if (entry.category() == CodexCategory.ARMORY) {
					// sum adds only modifiers of the one operation it tests. Example: an item with
					// +6 damage and −2.4 speed reads 7 and 1.6.
					double dmg = sum(List.of(stack), class_5134.field_23721);
					double speed = sum(List.of(stack), class_5134.field_23723);
					if (dmg != 0) {
						// Add the player's base attack damage (1) and speed (4).
						stats.add(class_2561.method_43469("codex.taltaro.stat.damage", number(dmg + 1), number(speed + 4)));
					}
				}
				// Items without durability get no durability line.
				if (stack.method_7936() > 0) {
					stats.add(class_2561.method_43469("codex.taltaro.stat.durability", stack.method_7936()));
				}
				if (thing.item().method_8389() instanceof class_1747 blockItem && entry.category() == CodexCategory.MATERIALS) {
					class_2248 block = blockItem.method_7711();
					float hardness = block.method_36555();
					int light = block.method_9564().method_26213();
					// A negative hardness reads as unbreakable.
					stats.add(hardness < 0
							? class_2561.method_43471("codex.taltaro.stat.unbreakable")
							: class_2561.method_43469("codex.taltaro.stat.hardness", number(hardness)));
					if (light > 0) {
						stats.add(class_2561.method_43469("codex.taltaro.stat.light", light));
					}
				}
			}
			case CodexEntry.Preview.Armor armor -> {
				List<class_1799> set = new ArrayList<>();
				for (class_1738.class_8051 type : class_1738.class_8051.values()) {
					class_1792 piece = CodexPreviews.piece(armor.set(), type);
					// Slots the set has no piece for are skipped, so a partial set sums only the
					// pieces it has.
					if (piece != null) {
						set.add(new class_1799(piece));
					}
				}
				double armour = sum(set, class_5134.field_23724);
				double toughness = sum(set, class_5134.field_23725);
				stats.add(class_2561.method_43469("codex.taltaro.stat.protection", number(armour), number(toughness)));
				stats.add(class_2561.method_43469("codex.taltaro.stat.set_bonus", class_2561.method_43471(armor.set().bonusTranslationKey())));
			}
			case CodexEntry.Preview.Mural mural -> {
			} // murals have no stats
		}
		return stats;
	}

	private static double sum(List<class_1799> stacks, class_6880<class_1320> attribute) {
		double total = 0;
		for (class_1799 stack : stacks) {
			class_9285 mods = stack.method_57825(class_9334.field_49636, class_9285.field_49326);
			// When the stack's own component holds no modifiers, the item's defaults are used.
			if (mods.comp_2393().isEmpty()) {
				mods = stack.method_7909().method_7844();
			}
			for (var entry : mods.comp_2393()) {
				if (entry.comp_2395().equals(attribute) && entry.comp_2396().comp_2450() == class_1322.class_1323.field_6328) {
					total += entry.comp_2396().comp_2449();
				}
			}
		}
		return total;
	}

	private static String number(double value) {
		// Whole values print without a decimal; others get one place with a point in every locale.
		// So 7.0 → "7" and 1.6 → "1.6".
		return value == Math.rint(value)
				? Integer.toString((int) value)
				: String.format(Locale.ROOT, "%.1f", value);
	}

	// ---- the map ----------------------------------------------------------------

	/**
	 * The left page as the star map: one constellation per category, its
	 * stars lit as their entries are discovered.
	 */
	private void renderMapLeft(class_332 g, boolean live, float reveal) {
		int cx = (LEFT_X + LEFT_X + PAGE_W) / 2;
		centered(g, class_2561.method_43471("codex.taltaro.map"), cx, 18, GOLD, reveal);
		divider(g, cx, 30, reveal);

		float t = ticks + this.field_22787.method_60646().method_60637(false);
		CodexEntry hovered = null;
		for (CodexCategory category : CodexCategory.values()) {
			StarMap.Constellation constellation = StarMap.get(category);
			List<CodexEntry> entries = category.entries();
			boolean complete = data.complete(category);

			// A line is lit once both of its stars are discovered.
			for (int[] line : constellation.lines()) {
				// Star i of a constellation belongs to entry i of its category, and a line's two
				// indices pick both. A constellation must have a star for every entry index, or
				// get throws.
				StarMap.Star a = constellation.stars().get(line[0]);
				StarMap.Star b = constellation.stars().get(line[1]);
				boolean lit = data.has(entries.get(line[0]).id()) && data.has(entries.get(line[1]).id());
				line(g, a.x(), a.y(), b.x(), b.y(), lit ? argb(category.colour(), reveal * (complete ? 0.9f : 0.6f)) : argb(0x2A3466, reveal * 0.8f));
			}

			for (int i = 0; i < entries.size(); i++) {
				StarMap.Star star = constellation.stars().get(i);
				CodexEntry entry = entries.get(i);
				boolean known = data.has(entry.id());
				// The hover box is 9 × 9 units around the star's centre. The click handler uses
				// the same test.
				boolean over = live && Math.abs(mouseBookX - star.x()) < 4.5f && Math.abs(mouseBookY - star.y()) < 4.5f;
				if (over) {
					hovered = entry;
				}
				float twinkle = 0.7f + 0.3f * class_3532.method_15374(t * 0.12f + i * 2.3f + category.ordinal());
				if (known) {
					glow(g, star.x(), star.y(), over ? 16 : 11, category.colour(), reveal * 0.55f * twinkle);
					// The star sprite is 7 units square, so this offset centres it on the star.
					drawStar(g, star.x() - 3.5f, star.y() - 3.5f, 0xFFF6DD, reveal * twinkle, true);
				} else {
					drawStar(g, star.x() - 3.5f, star.y() - 3.5f, over ? 0x8C96C8 : 0x4B5588, reveal * 0.8f, false);
				}
			}

			// The label is drawn at 0.6 scale, so shifting it left by 0.3 of its full width
			// centres it on labelX.
			textScaled(g, category.constellation().method_27661().method_30937(), constellation.labelX() - this.field_22793.method_27525(category.constellation()) * 0.3f, constellation.labelY(), complete ? category.colour() : FAINT, reveal, 0.6f);
		}

		// Undiscovered stars show as locked.
		if (hovered != null) {
			boolean known = data.has(hovered.id());
			tooltip = List.of(known ? hovered.title() : class_2561.method_43471("codex.taltaro.locked").method_27692(class_124.field_1063), hovered.category().constellation().method_27661().method_27692(class_124.field_1080));
		}
	}

	/**
	 * The right page as the progress ledger: the overall percentage, then one
	 * row per category with its count, a filling bar, and its reward on hover.
	 */
	private void renderMapRight(class_332 g, boolean live, float reveal) {
		int cx = (RIGHT_X + RIGHT_X + PAGE_W) / 2;
		centered(g, class_2561.method_43471("codex.taltaro.progress"), cx, 18, GOLD, reveal);
		divider(g, cx, 30, reveal);

		int total = CodexEntries.all().size();
		int found = (int) CodexEntries.all().stream().filter(e -> data.has(e.id())).count();

		// The percentage, at twice the book's scale.
		class_2561 pct = class_2561.method_43470(Math.round(100f * found / total) + "%");
		class_4587 pose = g.method_51448();
		pose.method_22903();
		pose.method_46416(cx, 38, 0);
		pose.method_22905(2f, 2f, 1);
		// At 2× scale, drawing at minus half the width centres it on cx.
		g.method_51439(this.field_22793, pct, -this.field_22793.method_27525(pct) / 2, 0, argb(GOLD, reveal), false);
		pose.method_22909();
		centered(g, class_2561.method_43469("codex.taltaro.charted", found, total), cx, 58, FAINT, reveal, 0.75f);

		int y = 72;
		for (CodexCategory category : CodexCategory.values()) {
			int count = data.count(category);
			int size = category.entries().size();
			// An empty category counts as complete here, since 0 equals 0.
			boolean complete = count == size;
			// Each row's hit box is 21 units tall and starts one unit above y, with rows 22 apart.
			// The click handler tests the same boxes.
			boolean over = live && inside(RIGHT_X, y - 1, PAGE_W, 21);
			if (over) {
				g.method_51422(1f, 1f, 1f, reveal * 0.35f);
				g.method_25290(SHEET, RIGHT_X - 2, y - 1, 80, 240, PAGE_W + 2, 14, TEX, TEX);
				g.method_51422(1f, 1f, 1f, 1f);
			}

			drawIcon(g, category.icon(), RIGHT_X + 1, y, 0.75f, false);
			// The count sits at the column's right edge, so the title has
			// what is left between them.
			class_2561 progress = class_2561.method_43470(count + "/" + size);
			int progressW = this.field_22793.method_27525(progress);
			text(g, progress, RIGHT_X + PAGE_W - progressW, y + 1, complete ? GOLD : SILVER, reveal);

			// The title shrinks to fit beside the count.
			float titleRoom = (RIGHT_X + PAGE_W) - (RIGHT_X + 16) - progressW - 4;
			// Example: titleRoom = 109 − progressW. With progressW 20 and a 100-unit title, shrink
			// is 0.89. The title never grows, and lowering it by (1 − shrink) × 4 keeps it near
			// the row's middle.
			float shrink = Math.min(1f, titleRoom / this.field_22793.method_27525(category.title()));
			textScaled(g, category.title().method_30937(), RIGHT_X + 16, y + 1 + (1 - shrink) * 4, complete ? category.colour() : INK, reveal, shrink);

			// A thin bar, filled to the fraction found.
			int rail = (RIGHT_X + PAGE_W) - (RIGHT_X + 16);
			g.method_51422(1f, 1f, 1f, reveal);
			g.method_25293(SHEET, RIGHT_X + 16, y + 11, rail, 5, 80, 272, 120, 5, TEX, TEX);
			// The fill's texture width shrinks in step with its drawn width, so the fill is
			// cropped rather than squeezed. Example: 3 of 8 fills round(113 × 0.375) = 42 units
			// from 45 texels. A size of 0 gives NaN, which rounds to 0, so nothing is filled.
			int filled = Math.round(rail * count / (float) size);
			if (filled > 0) {
				g.method_25293(SHEET, RIGHT_X + 16, y + 11, filled, 5, 80, 278, Math.round(120f * count / size), 5, TEX, TEX);
			}
			g.method_51422(1f, 1f, 1f, 1f);

			if (over) {
				List<class_2561> lines = new ArrayList<>();
				lines.add(category.constellation().method_27661().method_27692(class_124.field_1065));
				class_2561 reward = rewardText(category);
				lines.add(complete
						? class_2561.method_43471("codex.taltaro.reward_claimed").method_27692(class_124.field_1060)
						: class_2561.method_43469("codex.taltaro.reward_pending", reward).method_27692(class_124.field_1080));
				tooltip = lines;
			}
			y += 22;
		}
	}

	private static class_2561 rewardText(CodexCategory category) {
		List<class_2561> parts = new ArrayList<>();
		for (class_1799 stack : category.reward()) {
			parts.add(class_2561.method_43470(stack.method_7947() + " ").method_10852(stack.method_7964()));
		}
		// Every reward also lists 3 levels after its item stacks.
		parts.add(class_2561.method_43469("codex.taltaro.reward_levels", CodexCategory.REWARD_LEVELS));
		return class_2564.method_37112(parts, class_2561.method_43470(", "));
	}

	// ---- input -----------------------------------------------------------------

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		// Only the left button is handled, and clicks wait until the book is open and any turn has
		// finished.
		if (button != 0 || ticks < OPEN_TICKS || flip != null) {
			return super.method_25402(mouseX, mouseY, button);
		}
		int tab = hoveredTab();
		if (tab >= 0) {
			// Passing −1 keeps the section's remembered selection.
			goTo(tab, -1);
			return true;
		}
		if (inside(LEFT_ARROW_X, ARROW_Y - 1, 14, 11)) {
			goTo((section + SECTIONS - 1) % SECTIONS, -1);
			return true;
		}
		if (inside(RIGHT_ARROW_X, ARROW_Y - 1, 14, 11)) {
			goTo((section + 1) % SECTIONS, -1);
			return true;
		}
		// Stars are tested before ledger rows, so a click hitting both goes to the star.
		if (section == 0) {
			for (CodexCategory category : CodexCategory.values()) {
				StarMap.Constellation constellation = StarMap.get(category);
				for (int i = 0; i < category.entries().size(); i++) {
					StarMap.Star star = constellation.stars().get(i);
					if (Math.abs(mouseBookX - star.x()) < 4.5f && Math.abs(mouseBookY - star.y()) < 4.5f) {
						// A category's section is its ordinal plus one.
						goTo(category.ordinal() + 1, i);
						return true;
					}
				}
			}
			// Each ledger row on the right page opens its category.
			for (int i = 0; i < CodexCategory.values().length; i++) {
				// These boxes must match the ledger rows drawn in renderMapRight: the first at 72,
				// then every 22 units, each 21 tall.
				if (inside(RIGHT_X, 72 + i * 22 - 1, PAGE_W, 21)) {
					goTo(i + 1, -1);
					return true;
				}
			}
		} else {
			List<CodexEntry> entries = CodexCategory.values()[section - 1].entries();
			int row = hoveredRow(entries);
			if (row >= 0) {
				select(row);
				return true;
			}
		}
		return super.method_25402(mouseX, mouseY, button);
	}

	@Override
	public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
		// The list and the detail column each scroll under the cursor.
		if (section > 0 && inside(LEFT_X, LIST_TOP, PAGE_W + 6, BOTTOM - LIST_TOP)) {
			List<CodexEntry> entries = CodexCategory.values()[section - 1].entries();
			// One wheel notch moves 1.5 rows, or 22.5 units. A positive scrollY scrolls up.
			scrollTarget[section] = class_3532.method_15363(scrollTarget[section] - (float) scrollY * ROW_H * 1.5f, 0f, maxScroll(entries));
			return true;
		}
		if (section > 0 && inside(RIGHT_X, DETAIL_TOP, PAGE_W + 6, BOTTOM - DETAIL_TOP)) {
			detailScrollTarget = class_3532.method_15363(detailScrollTarget - (float) scrollY * 12f, 0f, detailMax);
			return true;
		}
		return super.method_25401(mouseX, mouseY, scrollX, scrollY);
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		if (ticks < OPEN_TICKS || flip != null) {
			return super.method_25404(keyCode, scanCode, modifiers);
		}
		// When bit 0 of modifiers is set, this key goes back a section instead of forward.
		boolean shift = (modifiers & 1) != 0;
		switch (keyCode) {
			case 263, 265, 87, 65 -> {
				step(-1);
				return true;
			}
			case 262, 264, 83, 68 -> {
				step(1);
				return true;
			}
			case 258 -> {
				goTo((section + (shift ? SECTIONS - 1 : 1)) % SECTIONS, -1);
				return true;
			}
			case 266 -> {
				goTo((section + SECTIONS - 1) % SECTIONS, -1);
				return true;
			}
			case 267 -> {
				goTo((section + 1) % SECTIONS, -1);
				return true;
			}
			case 268 -> {
				goTo(0, -1);
				return true;
			}
			default -> {
				// Digit keys pick a section directly: '1' is the map and '2' the first category,
				// up to SECTIONS keys.
				if (keyCode >= '1' && keyCode < '1' + SECTIONS) {
					goTo(keyCode - '1', -1);
					return true;
				}
				return super.method_25404(keyCode, scanCode, modifiers);
			}
		}
	}

	private void step(int delta) {
		if (section == 0) {
			// The map has no list; stepping turns to the neighbouring section.
			goTo((section + delta + SECTIONS) % SECTIONS, -1);
			return;
		}
		List<CodexEntry> entries = CodexCategory.values()[section - 1].entries();
		// The index is clamped, so stepping past either end of the list does nothing.
		int next = class_3532.method_15340(selected[section] + delta, 0, entries.size() - 1);
		if (next != selected[section]) {
			select(next);
			// keep the selection in view
			float top = next * ROW_H;
			float view = BOTTOM - LIST_TOP;
			if (top < scrollTarget[section]) {
				scrollTarget[section] = top;
			} else if (top + ROW_H > scrollTarget[section] + view) {
				scrollTarget[section] = Math.min(maxScroll(entries), top + ROW_H - view);
			}
		}
	}

	private void select(int row) {
		// Picking the already selected row plays no sound and keeps the detail scroll.
		if (row == selected[section]) {
			return;
		}
		// Picking a row restarts the detail column.
		selected[section] = row;
		rightChanged = ticks;
		detailScrollTarget = 0;
		detailScroll = 0;
		play(ModSounds.CODEX_PAGE, 1.35f, 0.25f);
	}

	private void goTo(int target, int entry) {
		if (target == section) {
			if (entry >= 0) {
				select(entry);
			}
			return;
		}
		// The direction follows section order, not the arrow used. Wrapping from the last section
		// to the map with the right arrow turns the leaf backward.
		flip = new Flip(new View(section, selected[section], scroll[section]), target > section, ticks);
		section = target;
		if (entry >= 0) {
			// An entry is only ever passed with a category section, so target − 1 is a valid
			// category index here.
			selected[target] = entry;
			List<CodexEntry> entries = CodexCategory.values()[target - 1].entries();
			// Bring the selection into view, a little below the top of the list.
			scroll[target] = scrollTarget[target] = class_3532.method_15363(entry * ROW_H - 40, 0f, maxScroll(entries));
		}
		// A new section starts with still rows and an unscrolled detail column.
		Arrays.fill(rowSlide, 0f);
		// A value of -100 means the detail fade has already finished, so a page turned to shows
		// its entry at once.
		rightChanged = -100;
		detailScrollTarget = 0;
		detailScroll = 0;
		// The pitch cycles through 0.95, 1.0 and 1.05 with ticks % 3.
		play(ModSounds.CODEX_PAGE, 0.95f + (ticks % 3) * 0.05f, 0.8f);
	}

	// ---- hit-testing, in book units ---------------------------------------------

	private int hoveredTab() {
		if (ticks < OPEN_TICKS) {
			return -1;
		}
		for (int i = 0; i < SECTIONS; i++) {
			// The hit box starts 4 units into the sprite and follows its slide.
			if (inside(TAB_X + 4 + tabSlide[i], TAB_Y + i * TAB_STEP, 20, 20)) {
				return i;
			}
		}
		return -1;
	}

	private int hoveredRow(List<CodexEntry> entries) {
		if (!inside(LEFT_X - 2, LIST_TOP, PAGE_W + 4, BOTTOM - LIST_TOP)) {
			return -1;
		}
		// This uses the eased scroll, matching what is drawn, not the target.
		int row = (int) Math.floor((mouseBookY - LIST_TOP + scroll[section]) / ROW_H);
		return row >= 0 && row < entries.size() ? row : -1;
	}

	private static float maxScroll(List<CodexEntry> entries) {
		// Example: 8 rows take 120 of the 131-unit column, giving 0; 12 rows give 49.
		return Math.max(0, entries.size() * ROW_H - (BOTTOM - LIST_TOP));
	}

	private boolean inside(float x, float y, float w, float h) {
		// The box is half-open on the right and bottom, so adjacent boxes never both match.
		return mouseBookX >= x && mouseBookX < x + w && mouseBookY >= y && mouseBookY < y + h;
	}

	private boolean hasUnseen(CodexCategory category) {
		for (CodexEntry entry : category.entries()) {
			if (CodexClient.isUnseen(entry.id())) {
				return true;
			}
		}
		return false;
	}

	private static class_2561 sectionTitle(int section) {
		return section == 0 ? class_2561.method_43471("codex.taltaro.map") : CodexCategory.values()[section - 1].title();
	}

	// ---- drawing helpers ----------------------------------------------------------

	private void scissor(class_332 g, float x1, float y1, float x2, float y2) {
		// The scissor is axis-aligned in screen space, so the book rect is
		// projected through the current matrix rather than used as given.
		Matrix4f m = g.method_51448().method_23760().method_23761();
		Vector3f a = m.transformPosition(new Vector3f(x1, y1, 0));
		Vector3f b = m.transformPosition(new Vector3f(x2, y2, 0));
		g.method_44379((int) Math.floor(Math.min(a.x, b.x)), (int) Math.floor(Math.min(a.y, b.y)), (int) Math.ceil(Math.max(a.x, b.x)), (int) Math.ceil(Math.max(a.y, b.y)));
	}

	/** A 16px item at {@code scale}, optionally tinted dark. */
	private void drawIcon(class_332 g, class_1799 stack, float x, float y, float scale, boolean silhouette) {
		class_4587 pose = g.method_51448();
		pose.method_22903();
		pose.method_46416(x, y, 0);
		pose.method_22905(scale, scale, 1);
		if (silhouette) {
			g.method_51422(0.05f, 0.06f, 0.14f, 1f);
		}
		g.method_51427(stack, 0, 0);
		// flush the item before the colour is reset
		g.method_51452();
		g.method_51422(1f, 1f, 1f, 1f);
		pose.method_22909();
	}

	/** A small star sprite, tinted; lit and unlit stars use different sprites. */
	private void drawStar(class_332 g, float x, float y, int colour, float alpha, boolean lit) {
		g.method_51422(((colour >> 16) & 0xFF) / 255f, ((colour >> 8) & 0xFF) / 255f, (colour & 0xFF) / 255f, class_3532.method_15363(alpha, 0f, 1f));
		class_4587 pose = g.method_51448();
		pose.method_22903();
		pose.method_46416(x, y, 0);
		g.method_25290(SHEET, 0, 0, lit ? 80 : 88, 264, 7, 7, TEX, TEX);
		pose.method_22909();
		g.method_51422(1f, 1f, 1f, 1f);
	}

	private void glow(class_332 g, float cx, float cy, float size, int colour, float alpha) {
		g.method_51422(((colour >> 16) & 0xFF) / 255f, ((colour >> 8) & 0xFF) / 255f, (colour & 0xFF) / 255f, class_3532.method_15363(alpha, 0f, 1f));
		class_4587 pose = g.method_51448();
		pose.method_22903();
		pose.method_46416(cx - size / 2, cy - size / 2, 0);
		// The 32-pixel orb is scaled to size × size units and centred on (cx, cy), so size
		// is its full width.
		pose.method_22905(size / 32f, size / 32f, 1);
		g.method_25290(ORB, 0, 0, 0, 0, 32, 32, 32, 32);
		pose.method_22909();
		g.method_51422(1f, 1f, 1f, 1f);
	}

	private static void line(class_332 g, float x1, float y1, float x2, float y2, int argb) {
		// A one-pixel fill, rotated and stretched between the two points.
		float len = class_3532.method_15355((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
		class_4587 pose = g.method_51448();
		pose.method_22903();
		pose.method_46416(x1, y1, 0);
		// The unit square is turned toward the second point and stretched to the distance between
		// the two.
		pose.method_22907(class_7833.field_40718.rotation((float) Math.atan2(y2 - y1, x2 - x1)));
		pose.method_22905(len, 1, 1);
		g.method_25294(0, 0, 1, 1, argb);
		pose.method_22909();
	}

	/** The fleuron rule, centred on {@code centreX}. */
	private void divider(class_332 g, int centreX, int y, float reveal) {
		g.method_51422(1f, 1f, 1f, reveal);
		int w = 100;
		// The rule is 100 units wide, starting at centreX − 50.
		g.method_25290(SHEET, centreX - w / 2, y, 80, 256, w, 7, TEX, TEX);
		g.method_51422(1f, 1f, 1f, 1f);
	}

	private void text(class_332 g, class_2561 component, float x, float y, int colour, float reveal) {
		textScaled(g, component.method_30937(), x, y, colour, reveal, 1);
	}

	private void textScaled(class_332 g, @Nullable class_5481 text, float x, float y, int colour, float reveal, float scale) {
		// Below a reveal of 0.02, the text is not drawn at all.
		if (text == null || reveal <= 0.02f) {
			return;
		}
		class_4587 pose = g.method_51448();
		pose.method_22903();
		pose.method_46416(x, y, 0);
		pose.method_22905(scale, scale, 1);
		g.method_51430(this.field_22793, text, 0, 0, argb(colour, reveal), false);
		pose.method_22909();
	}

	/** Draws {@code component} centred on {@code centreX}. */
	private void centered(class_332 g, class_2561 component, int centreX, int y, int colour, float reveal) {
		centered(g, component, centreX, y, colour, reveal, 1);
	}

	private void centered(class_332 g, class_2561 component, int centreX, int y, int colour, float reveal, float scale) {
		textScaled(g, component.method_30937(), centreX - this.field_22793.method_27525(component) * scale / 2, y, colour, reveal, scale);
	}

	private static int argb(int rgb, float alpha) {
		// Alpha is kept at 5 or more. Example: an alpha of 0.5 gives 128.
		return (Math.max(5, Math.round(255 * class_3532.method_15363(alpha, 0f, 1f))) << 24) | (rgb & 0xFFFFFF);
	}

	private static float ease(float t) {
		// This is smoothstep: 0 and 1 stay fixed, 0.25 → 0.156 and 0.5 → 0.5.
		return t * t * (3f - 2f * t);
	}

	private static void play(class_3414 event, float pitch, float volume) {
		class_310.method_1551().method_1483().method_4873(class_1109.method_4757(event, pitch, volume));
	}
}
