package com.taltaro.client.codex;

import com.taltaro.Taltaro;
import com.taltaro.armor.ArmorSet;
import com.taltaro.armor.TaltaroArmorItem;
import com.taltaro.codex.CodexEntry;
import com.taltaro.entity.mob.EclipsedEntity;
import com.taltaro.item.ModItems;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1087;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_2960;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_490;
import net.minecraft.class_638;
import net.minecraft.class_7833;
import net.minecraft.class_7923;
import net.minecraft.class_811;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * The Codex pages' previews, drawn into the GUI. Preview entities are created for the current
 * client world but never added to it; {@link #rendering} is set while one is being drawn.
 */
@Environment(EnvType.CLIENT)
public final class CodexPreviews {

	/** Whether a preview entity is being rendered right now. */
	public static boolean rendering;

	// Tint of a locked entry's silhouette.
	private static final float SILHOUETTE_R = 0.05F;
	private static final float SILHOUETTE_G = 0.06F;
	private static final float SILHOUETTE_B = 0.14F;

	/** Cached preview entities, keyed by entity type or armour set, so poses survive between frames. */
	private final Map<Object, class_1309> entities = new HashMap<>();

	@Nullable
	private class_638 world;

	public void tick() {
		for (class_1309 entity : entities.values()) {
			// The cached entities are never added to the world, so their tick counter is advanced
			// here each client tick.
			entity.field_6012++;
		}
	}

	/** The icon a page uses for this specimen: its egg for creatures, the thing itself otherwise. */
	public static class_1799 icon(CodexEntry entry) {
		return switch (entry.preview()) {
			case CodexEntry.Preview.Mob mob -> {
				class_1826 egg = class_1826.method_8019(mob.type());
				// Mob types without a spawn egg fall back to the Codex item as their icon.
				yield egg == null ? new class_1799(ModItems.SKYWRIGHT_CODEX) : new class_1799(egg);
			}
			case CodexEntry.Preview.Thing thing -> new class_1799(thing.item());
			case CodexEntry.Preview.Armor armor -> new class_1799(piece(armor.set(), class_1738.class_8051.field_41935));
			case CodexEntry.Preview.Mural mural -> new class_1799(mural.mural());
		};
	}

	/**
	 * Draws a specimen into the GUI box centred at ({@code x}, {@code y}).
	 *
	 * @param size   the box's width in pixels
	 * @param angle  turn angle, degrees
	 * @param locked drawn in silhouette
	 * @param alpha  0..1 opacity; nothing is drawn at or below 0.02
	 */
	public void draw(class_332 gui, CodexEntry entry, float x, float y, float size,
					 float angle, boolean locked, float alpha) {
		if (alpha <= 0.02F) {
			return;
		}
		if (locked) {
			gui.method_51422(SILHOUETTE_R, SILHOUETTE_G, SILHOUETTE_B, alpha);
		} else {
			gui.method_51422(1.0F, 1.0F, 1.0F, alpha);
		}
		try {
			switch (entry.preview()) {
				case CodexEntry.Preview.Mob mob -> {
					// The entity type is its own cache key, so each type keeps one preview entity.
					class_1309 entity = entity(mob.type(), mob.type());
					if (entity != null) {
						drawEntity(gui, entity, x, y, size, angle);
					} else {
						drawItem(gui, icon(entry), x, y, size * 0.8F, angle);
					}
				}
				case CodexEntry.Preview.Armor armor -> {
					class_1309 stand = armorStand(armor.set());
					if (stand != null) {
						drawEntity(gui, stand, x, y, size, angle);
					}
				}
				case CodexEntry.Preview.Thing thing -> drawItem(gui, new class_1799(thing.item()), x, y, size * 0.85F, angle);
				case CodexEntry.Preview.Mural mural -> drawMural(gui, mural, x, y, size, locked, alpha);
			}
		} finally {
			// Flushing and resetting the colour in finally keeps a silhouette tint or fade from
			// leaking into later GUI drawing, even if a preview throws.
			gui.method_51452();
			gui.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
		}
	}

	/**
	 * Renders a living entity the way the inventory screen renders the player, turned by
	 * {@code angle} and tipped slightly forward.
	 */
	private void drawEntity(class_332 gui, class_1309 entity, float x, float y, float size, float angle) {
		// Adding 180 turns the model toward the viewer at angle 0. Current and previous yaw and
		// pitch are set alike, so no turn is interpolated between frames.
		float yaw = 180.0F + angle;
		entity.field_6220 = yaw;
		entity.field_6283 = yaw;
		entity.field_6259 = yaw;
		entity.field_6241 = yaw;
		entity.method_36456(yaw);
		entity.field_5982 = yaw;
		entity.method_36457(0.0F);
		entity.field_6004 = 0.0F;
		// The largest of height, 1.1 times width and 1.15 sets the fit. A 2.0-tall mob in a
		// 40-pixel box gets scale 20, and a 0.5-tall one is capped at 40 / 1.15, about 34.8.
		float scale = size / Math.max(Math.max(entity.method_17682(), entity.method_17681() * 1.1F), 1.15F);
		if (entity instanceof EclipsedEntity) {
			scale *= 0.95F;
		}
		Quaternionf rotation = new Quaternionf().rotateZ((float) Math.PI).rotateX((float) Math.toRadians(-8.0));
		// The flag is true only for the duration of this call; finally clears it even if rendering
		// throws.
		rendering = true;
		try {
			class_490.method_48472(gui, x, y, scale,
					new Vector3f(0.0F, entity.method_17682() / 2.0F, 0.0F), rotation, null, entity);
		} finally {
			rendering = false;
		}
	}

	private static void drawItem(class_332 gui, class_1799 stack, float x, float y, float size, float angle) {
		class_310 client = class_310.method_1551();
		class_1087 model = client.method_1480().method_4019(stack, client.field_1687, null, 0);
		class_4587 pose = gui.method_51448();
		pose.method_22903();
		pose.method_46416(x, y, 150.0F);
		// Y is negated because GUI y grows downward.
		pose.method_22905(size, -size, size);
		pose.method_22907(class_7833.field_40714.rotationDegrees(10.0F));
		pose.method_22907(class_7833.field_40716.rotationDegrees(angle));
		// Models that do not report side lighting are drawn with flat item lighting, which is
		// switched back after the flush.
		boolean flat = !model.method_24304();
		if (flat) {
			class_308.method_24210();
		}
		client.method_1480().method_23179(stack, class_811.field_4317, false, pose, gui.method_51450(),
				15728880, class_4608.field_21444, model);
		// The flush has to come before the lighting is restored, so that this item is drawn under
		// it.
		gui.method_51452();
		if (flat) {
			class_308.method_24211();
		}
		pose.method_22909();
	}

	/**
	 * Draws the mural block's own texture, with its glow layer pulsing over it when unlocked.
	 */
	private static void drawMural(class_332 gui, CodexEntry.Preview.Mural mural, float x, float y,
								  float size, boolean locked, float alpha) {
		class_2960 id = class_7923.field_41175.method_10221(mural.mural());
		class_2960 texture = class_2960.method_60655(
				id.method_12836(), "textures/block/" + id.method_12832() + ".png");
		class_2960 glow = class_2960.method_60655(
				id.method_12836(), "textures/block/" + id.method_12832() + "_glow.png");
		// For example, size 31.6 at x 100 gives s 32 and left 84.
		int s = Math.round(size);
		int left = Math.round(x - s / 2.0F);
		int top = Math.round(y - s / 2.0F);
		gui.method_25293(texture, left, top, s, s, 0.0F, 0.0F, 16, 16, 16, 16);
		if (!locked) {
			float pulse = 0.55F + 0.45F
					* class_3532.method_15374(System.currentTimeMillis() % 100000L / 600.0F);
			// The glow's alpha is left set here; the finally in draw() resets it.
			gui.method_51422(1.0F, 1.0F, 1.0F, alpha * pulse);
			gui.method_25293(glow, left, top, s, s, 0.0F, 0.0F, 16, 16, 16, 16);
		}
	}

	@Nullable
	private class_1309 entity(Object key, class_1299<?> type) {
		class_638 current = class_310.method_1551().field_1687;
		if (current == null) {
			return null;
		}
		if (current != world) {
			// A different world (or a rejoin): the cached entities belong to the old one.
			entities.clear();
			world = current;
		}
		// When the factory returns null, HashMap stores no mapping, so a failed or non-living
		// preview is retried on every call.
		return entities.computeIfAbsent(key, k -> {
			try {
				class_1297 spawned = type.method_5883(current);
				if (spawned instanceof EclipsedEntity eclipsed) {
					eclipsed.showAsPreview(1);
				}
				return spawned instanceof class_1309 living ? living : null;
			} catch (RuntimeException e) {
				// A failing entity constructor must not break the Codex screen.
				Taltaro.LOGGER.warn("Codex preview for {} failed", class_1299.method_5890(type), e);
				return null;
			}
		});
	}

	/** An armour stand dressed in the set's pieces. */
	@Nullable
	private class_1309 armorStand(ArmorSet set) {
		class_1309 entity = entity(set, class_1299.field_6131);
		// The stand is dressed only while the checked slot is empty, so a cached stand is equipped
		// once.
		if (entity instanceof class_1531 stand && stand.method_6118(class_1304.field_6174).method_7960()) {
			// Dress the stand once; the pieces stay until the cache is rebuilt on world change.
			for (class_1738.class_8051 type : class_1738.class_8051.values()) {
				class_1792 item = piece(set, type);
				if (item != null) {
					stand.method_5673(type.method_48399(), new class_1799(item));
				}
			}
		}
		return entity;
	}

	/** The first registered piece of a set for the given armour type, or null if there is none. */
	@Nullable
	static class_1792 piece(ArmorSet set, class_1738.class_8051 type) {
		// When several items match, the first in ModItems.ARMOR order wins.
		for (class_1792 item : ModItems.ARMOR) {
			if (item instanceof TaltaroArmorItem armor && armor.getSet() == set && armor.method_48398() == type) {
				return item;
			}
		}
		return null;
	}
}
