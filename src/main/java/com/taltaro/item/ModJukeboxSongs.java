/*
 * Defines the key for the fallen-star jukebox song, which ModItems' music disc references, and
 * supplies its value through bootstrap: the ModSounds entry, a translated name built from the
 * key's id, and two numeric settings.
 */
package com.taltaro.item;

import com.taltaro.Taltaro;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_7891;
import net.minecraft.class_7924;
import net.minecraft.class_9793;

/** Jukebox songs, registered as data. */
public final class ModJukeboxSongs {

	private ModJukeboxSongs() {
	}

	public static final class_5321<class_9793> FALLEN_STAR = class_5321.method_29179(
			class_7924.field_52176, Taltaro.id("fallen_star"));

	public static void bootstrap(class_7891<class_9793> registerable) {
		registerable.method_46838(FALLEN_STAR, new class_9793(
				ModSounds.MUSIC_DISC_FALLEN_STAR,
				class_2561.method_43471(class_156.method_646("jukebox_song", FALLEN_STAR.method_29177())),
				218f, 12));
	}
}
