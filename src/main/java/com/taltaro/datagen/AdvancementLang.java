/*
 * Writes an English title and description for each advancement id in a fixed table into a
 * translation builder, turning each id into two keys. Nothing here checks the ids against any
 * defined advancement, so a typo in an id just produces keys under that typo.
 */
package com.taltaro.datagen;

import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;

/**
 * Names for the mod's advancements, under the {@code advancements.taltaro.<id>.title} / {@code .description}
 * keys.
 */
final class AdvancementLang {

    /**
     * Private and empty, because generate is static and no instance is ever needed.
     */
    private AdvancementLang() {
    }

    /**
     * Each row is id, title, description. For example, the row {"disc", ...} writes
     * advancements.taltaro.disc.title and advancements.taltaro.disc.description.
     */
    static void generate(FabricLanguageProvider.TranslationBuilder builder) {
        /* id, title, description */
        String[][] advancements = {
                {"root", "Taltaro", "The sky is watching. Look up"},
                {"codex", "Dear Diary", "Craft the Skywright Codex"}, {"codex_constellation", "Connect the Dots", "Light every star in one of the Codex's constellations"},
                {"codex_complete", "Astronomer Royal", "Discover every entry in the Skywright Codex"}, {"meteor", "Make a Wish", "Be nearby when a falling star lands"},
                {"starshard", "Wish Granted", "Obtain a Starshard"}, {"starsteel", "Forged in Starlight", "Make a Starsteel Ingot"},
                {"weapon", "Ancient Arsenal", "Forge a Skywright weapon"}, {"armor", "Suit Up, Stargazer", "Obtain a piece of Skywright armor"},
                {"telescope", "I Can See My House From Here", "Look through a Telescope"},
                {"glimmerwing", "Moth to a Flame", "Breed two Glimmerwings with Glow Berries"},
                {"hollows", "Into the Dark", "Enter the Hollows"}, {"hollowed", "Hollow Victory", "Defeat a Hollowed"}, {"lurker", "Lights Out, Lurker", "Unmake a Lurker with light"},
                {"receiver", "Light Work", "Power a Receiver with a beam of light"},
                {"observatory", "Dome Sweet Dome", "Find a Ruined Observatory"}, {"seal", "Seal of Approval", "Open a Star Seal"},
                {"vault", "Vault Hunter", "Find a Skywright Vault"}, {"sentinel", "Watching the Watchmen", "Defeat an Astral Sentinel"},
                {"reflect", "Mirror, Mirror", "Turn an attack back with a perfectly timed Mirror Shield block"},
                {"fallen_heart", "Heart of Darkness", "Find the Fallen Heart, deep in the Hollows"},
                {"awaken", "What Have You Done?", "Wake the Eclipsed with a Star Key"}, {"exposed", "Let There Be Light", "Lay the eclipse bare with a beam of light"},
                {"eclipsed", "Total Eclipse of the Heart", "Defeat the Eclipsed"}, {"heart", "Home Is Where the Heart Is", "Place the Heart of a Star"},
                {"eclipse_cut", "A Cut Above", "Perform the Eclipse Cut with the Starsever"}, {"disc", "Music of the Spheres", "Play Fallen Star in a jukebox"},
                {"eclipse_armor", "Dark Side of the Moon", "Obtain a full set of Eclipse Armor"}};

        // Columns are read by position, so each row needs at least three strings. A shorter row
        // throws ArrayIndexOutOfBoundsException, and a longer one has its extra strings ignored.
        // Row order only sets the order of the add calls.
        for (String[] advancement : advancements) {
            // The id in column 0 is inserted unchanged, so underscores are kept:
            // codex_constellation becomes advancements.taltaro.codex_constellation.title.
            builder.add("advancements.taltaro." + advancement[0] + ".title", advancement[1]);
            // Each row writes two keys, so the 28 rows above give 56 keys in total.
            builder.add("advancements.taltaro." + advancement[0] + ".description", advancement[2]);
        }
    }
}
