/*
 * Writes the Codex's translation strings into a builder. Fixed page, toast, stat and command lines
 * come first, then a name and constellation name for each category, then each entry's title, text,
 * optional tip and hint. One instance wraps the builder and records every entry id it writes;
 * generate creates that instance and runs all once. Entry keys come from the CodexEntry that
 * CodexEntries.get returns, so an id unknown there throws at once. After all the writes, all walks
 * CodexEntries.all() and throws for any entry it did not record. The entries and the texts
 * therefore have to match in both directions before generation finishes.
 */
package com.taltaro.datagen;

import com.taltaro.codex.CodexCategory;
import com.taltaro.codex.CodexEntries;
import com.taltaro.codex.CodexEntry;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;

/**
 * The Codex's text: the page info, the category and constellation names, and every page's title and prose.
 */
final class CodexLang {

    /**
     * Every helper below reaches this one builder through add, so all keys end up in the builder
     * that was handed to generate.
     */
    private final FabricLanguageProvider.TranslationBuilder builder;
    /**
     * Every entry that was given prose, so a forgotten entry fails the build instead of shipping blank.
     */
    private final Set<String> written = new HashSet<>();

    /**
     * Private so that generate is the only way in, which means each run starts with an empty
     * written set.
     */
    private CodexLang(FabricLanguageProvider.TranslationBuilder builder) {
        this.builder = builder;
    }

    /**
     * A fresh instance per call keeps written from carrying ids between runs. Calling this twice
     * with the same builder passes every key to it a second time.
     */
    static void generate(FabricLanguageProvider.TranslationBuilder builder) {
        new CodexLang(builder).all();
    }

    /**
     * Order matters only at the end: the completeness loop has to run after every entry and lore
     * call, because it reads the written set that those calls fill.
     */
    private void all() {
        /* The page itself. */
        add("codex.taltaro.title", "Skywright Codex");
        add("codex.taltaro.map", "The Star Map");
        add("codex.taltaro.progress", "Charted");
        // The two %s are filled in order by whatever formats this key. For example, the arguments
        // 3 and 7 would read "3 of 7 stars lit".
        add("codex.taltaro.charted", "%s of %s stars lit");
        add("codex.taltaro.discovered", "%s of %s discovered");
        add("codex.taltaro.locked", "???");
        add("codex.taltaro.hint", "Hint: %s");
        add("codex.taltaro.reward_pending", "Light every star for: %s");
        add("codex.taltaro.reward_claimed", "Constellation complete");
        add("codex.taltaro.reward_levels", "%s levels");
        // Takes two arguments in order; this code only fixes where each one appears in the
        // sentence.
        add("codex.taltaro.reward", "%s is complete! The Codex gives you: %s");

        /* Toasts. */
        add("codex.taltaro.toast.entry", "New Codex entry");
        add("codex.taltaro.toast.constellation", "Constellation complete!");
        add("codex.taltaro.toast.entries", "New Codex entries");
        // Unlike toast.entry, this line carries a %s, so whoever uses it has to supply one
        // argument.
        add("codex.taltaro.toast.entries_count", "%s pages written");

        /* Stat lines. */
        add("codex.taltaro.stat.health", "Health: %s (%s hearts)");
        add("codex.taltaro.stat.attack", "Attack: %s");
        add("codex.taltaro.stat.armor", "Armor: %s");
        add("codex.taltaro.stat.damage", "Damage %s, speed %s");
        add("codex.taltaro.stat.durability", "Durability: %s");
        add("codex.taltaro.stat.hardness", "Hardness: %s");
        add("codex.taltaro.stat.unbreakable", "Unbreakable");
        add("codex.taltaro.stat.light", "Light: %s");
        add("codex.taltaro.stat.protection", "Armor %s, toughness %s");
        add("codex.taltaro.stat.set_bonus", "Full set: %s");

        /* The command's feedback. */
        add("commands.taltaro.codex.unknown", "There is no Codex entry called %s");
        // Unlocked takes two arguments and the other three command lines take one each. Changing
        // the number of %s here without changing the formatting call would misplace the text.
        add("commands.taltaro.codex.unlocked", "Unlocked %s for %s player(s)");
        add("commands.taltaro.codex.unlocked_all", "Unlocked the whole Codex for %s player(s)");
        add("commands.taltaro.codex.reset", "Reset the Codex for %s player(s)");

        // Each call writes two keys derived from the category's key(). Unlike entries, nothing
        // here checks that every CodexCategory was given a name, so one left out would fail no
        // check.
        category(CodexCategory.CREATURES, "Creatures", "The Moth");
        category(CodexCategory.ARMORY, "Weapons & Armor", "The Blade");
        category(CodexCategory.MATERIALS, "Blocks & Materials", "The Lens");
        category(CodexCategory.PLACES, "Places", "The Wanderer's Road");
        category(CodexCategory.LORE, "Lore", "The Eclipse");

        /* Creatures. */
        entry("glimmerwing", "Glimmerwing",
                "Soft moths that drink stray light. They circled our lanterns every night and left their dust on everything. We never had the heart to shoo them away.",
                "Feed them Glow Berries to breed them. They shed Glimmer Dust.",
                "Something flutters near light in a glowing forest.");
        // From here on, every id must already exist in CodexEntries; otherwise entry throws before
        // writing any of that entry's keys.
        entry("hollowed", "Hollowed",
                "They wear our robes. Their faces are cracked crystal, and something cold looks out through the cracks. In the dark they are faint and quick; light slows them and shows them for what they are.",
                "Fight them in the light. A Lantern Flail stuns them.",
                "A tall figure in tattered robes, at the edge of the dark.");
        entry("shardling", "Shardling",
                "Living splinters of the fallen star, no bigger than a cat. Cut one and it splits in two; strike it with something blunt and it shatters clean.",
                "Bring a pickaxe, shovel or mace: blunt blows end them, and sometimes leave a Starshard behind.",
                "Something small and crystalline skitters in the dark.");
        entry("lurker", "Lurker",
                "In the Hollows the dark has a shape. It waits just past the reach of your light, and creeps closer every time the flame gutters.",
                "Keep a light burning. A focused beam of light unmakes them in moments.",
                "Only in the deepest caves, just beyond the light.");
        entry("astral_sentinel", "Astral Sentinel",
                "Our wardens: bronze and starshard, built to guard what we feared to lose. They still keep their vigil. They will not know you.",
                "Turn its beam back with a well-timed Mirror Shield. It carries the key to the treasury it guards.",
                "Something still stands guard in the vaults.");
        entry("the_eclipsed", "The Eclipsed",
                "What is left of the star. First a giant of crystal, then a storm of shards, and last a black sun that drinks every light near it. No blade can touch the eclipse. Only light can.",
                "When it becomes the eclipse, turn the arena's lenses and mirrors on it: every beam lays it barer. Jump the corona's sweep.",
                "Something sleeps in the Fallen Heart. A Star Key wakes it.");

        /* Weapons & armor. */
        entry("starsteel_arms", "Starsteel Arms",
                "Iron that has drunk starlight, worked into honest tools. They glimmer while they work, and every one of our great weapons began as one of these.",
                "Starsteel tools are the base for Skywright forging templates.",
                "Tools forged from star-touched steel.");
        // The order of calls only groups the keys in the builder. The categories the entries
        // appear under come from CodexEntries, not from this order.
        entry("glaive", "Glaive",
                "A long blade on a longer haft. We used them to reach the high lens-housings, and later to keep the Hollowed at arm's length.",
                "Hold Use to wind up, then release to dash through your enemies.",
                "A forging template, found in the ruins.");
        entry("sunlance", "Sunlance",
                "It drinks sunlight under an open sky and gives it back as a lance of light once the sun has gone.",
                "Charge it in daylight; fire it at night or underground.",
                "A forging template, found in the ruins.");
        entry("starshard_chakram", "Starshard Chakram",
                "A ring of starshard that remembers the hand that threw it.",
                "Throw it into a crowd: it leaps from enemy to enemy and always comes home.",
                "A forging template, found in the ruins.");
        entry("lantern_flail", "Lantern Flail",
                "A caged lantern on a chain: a weapon and a light at once. The Hollowed flinch from it.",
                "It lights your way while held, and stuns creatures of the dark.",
                "A forging template, found in the ruins.");
        entry("mirror_shield", "Mirror Shield",
                "Polished until it shows the stars. Raised at the very last moment, it sends back whatever was thrown at it.",
                "Block at the last instant to reflect bolts and beams, even a Sentinel's.",
                "A forging template, found in the ruins.");
        entry("starsever", "Starsever",
                "A blade cut from the eclipse's own corona. It remembers being part of a star: hold it ready and it gathers light, then lets it fly as a crescent.",
                "Hold Use and release to throw a crescent. Hold for a full second for the Eclipse Cut: a lunge and two black crescents.",
                "Taken from what sleeps in the Fallen Heart.");
        entry("astral_regalia", "Astral Regalia",
                "The robes of our astronomers, stitched with silver thread in the shapes of the constellations they named.",
                "Forged from diamond armor with an Astral Regalia template and Starsteel.",
                "Robes stitched with constellations.");
        entry("hollowshroud", "Hollowshroud",
                "Sewn from the shrouds the Hollowed leave behind. Wearing it feels like being forgotten.",
                "Made from Shroud Scraps, which the Hollowed drop.",
                "Made from what the Hollowed leave behind.");
        entry("lanternbearer", "Lanternbearer Plate",
                "Heavy plate for those who carried light into the deep places. Its light never gutters.",
                "Wear the full set in the Hollows: your light holds, and Lurkers keep their distance.",
                "Plate for those who carry light into the deep.");
        entry("eclipse_armor", "Eclipse Armor",
                "Plates of black crystal from the Eclipsed itself, rimmed with a corona that beats like a heart.",
                "Forged from the Eclipse Shards the Eclipsed leaves behind.",
                "Armor of black crystal, from the end of the story.");

        /* Blocks & materials. */
        entry("starshard", "Starshard",
                "Splinters of the star, still warm with its light. They fall with the meteors and chime when struck.",
                "Watch the sky on clear nights: a falling star leaves Starshard ore in its crater.",
                "Fallen from the sky.");
        entry("starsteel", "Starsteel",
                "Iron that has drunk starlight. Our smiths would work nothing else.",
                "Four Starshard and four iron ingots make one Starsteel ingot.",
                "Starshard and iron, worked together.");
        entry("skywright_stone", "Skywright Stone",
                "The pale violet stone of our observatories. The chiseled blocks still hold a little of the light we carved into them.",
                "Eight stone around an amethyst shard. Polish, brick and chisel it.",
                "The stone of every Skywright ruin.");
        entry("glimmerwood", "Glimmerwood",
                "Dark-barked trees whose leaves wake and glow only at night. Our doors and our boats were made of it.",
                "A full set of wood: planks, doors, signs, boats and more.",
                "Trees that glow after dusk.");
        entry("glimmer_moss", "Glimmer Moss",
                "Moss that holds just enough light to read by.",
                "Glimmer Dust grows it.",
                "Moss that glows faintly.");
        entry("glimmer_dust", "Glimmer Dust",
                "The dust a Glimmerwing sheds, still faintly luminous. Our alchemists brewed it for night eyes.",
                "Brew it into an Awkward Potion for Night Vision. It also grows Glimmer Moss.",
                "Shed by something with wings.");
        entry("crystal_lantern", "Crystal Lantern",
                "A lantern with a starshard flame: cold, blue and steady.",
                "Carried in hand, it counts as a light in the Hollows.",
                "A lantern with a blue flame.");
        // The only non-lore entry with a null tip, so it gets title, text and hint keys but no tip
        // key.
        entry("star_chart", "Star Chart",
                "Our maps of the sky, inked in gold. Every constellation in this book was first drawn on one.",
                null,
                "A table for mapping the sky.");
        entry("telescope", "Telescope",
                "Our first instrument. Look through it at night and it remembers where the last star fell.",
                "It sees much further than a spyglass, and tells you how far away the last fallen star lies.",
                "An instrument for watching the sky.");
        entry("lens", "Lens",
                "Starshard ground into a lens. Given a redstone spark, it gathers light into a beam.",
                "Power it with redstone. A beam through another lens is refocused, but grows a little weaker each time.",
                "The first part of a light machine.");
        entry("mirror", "Mirror",
                "Silvered glass that turns a beam through a right angle.",
                "Turn it to steer beams around corners, up and down.",
                "Silvered glass that turns light.");
        entry("receiver", "Receiver",
                "A crystal eye that answers light with redstone.",
                "When a beam strikes its eye, it gives off a redstone signal.",
                "An eye that waits for light.");
        entry("star_key", "Star Key",
                "Cut to fit the star-shaped locks of our treasuries. Each opens one lock, and is lost in it.",
                "Astral Sentinels carry them. One also wakes what sleeps in the Fallen Heart.",
                "Carried by a guardian.");
        entry("eclipse_shard", "Eclipse Shard",
                "Black crystal from the Eclipsed, cool to the touch and humming.",
                "The material of Eclipse armor.",
                "Left behind by the eclipse.");
        entry("heart_of_a_star", "Heart of a Star",
                "The star's light, given back. It burns without fuel and without end.",
                "Place it as a trophy. It is also the brightest light you can carry.",
                "What the eclipse was hiding.");

        /* Places. */
        entry("glimmerwood_forest", "Glimmerwood Forest",
                "A quiet forest whose leaves light up after dusk. The Glimmerwings gather here.",
                "Come at night.",
                "A forest that glows at night.");
        entry("shattered_highlands", "Shattered Highlands",
                "Mountains broken by the star's fall. Islands of rock still drift above them, and crystal grows from the wounds.",
                "Ruined Observatories crown these peaks.",
                "High, broken mountains with floating stone.");
        entry("hollows", "The Hollows",
                "The deep caves where the star's fall hollowed out the earth. Light falters here, and the dark has teeth.",
                "Carried lights gutter here, and Lurkers wait for it.",
                "The deepest, darkest caves.");
        entry("meteor_crater", "Meteor Crater",
                "Where a star has come down: a scorched bowl with Starshard ore at its heart.",
                "A Telescope tells you how far away the last one fell.",
                "Watch the sky on a clear night.");
        entry("ruined_observatory", "Ruined Observatory",
                "Our domes, cracked open to the sky. Each hides a sealed chamber that only light can open.",
                "Bring the beam to the receiver to open the seal. Our charts, kept inside, mark the nearest vault.",
                "A broken dome on a high peak.");
        entry("skywright_vault", "Skywright Vault",
                "Our treasuries, sunk deep beneath the hills, guarded by Sentinels and sealed with stars.",
                "Star Keys open the treasury doors. Light opens the rest. The treasury keeps a chart to the Fallen Heart.",
                "A great hall underground, beneath a domed gatehouse. Observatory charts lead to one.");
        entry("fallen_heart", "The Fallen Heart",
                "Deep in the Hollows, the star's corpse hangs over the arena we built to hold it. It is not as dead as it looks.",
                "Bring light, and a Star Key.",
                "There is only one, deep in the Hollows. A chart in a vault's treasury shows the way.");

        /* Lore. */
        lore("lore_codex", "Preface",
                "I am the last scholar of the Skywrights, and this book is all that is left of us. It writes down what you find, as it once wrote down what we found.\n\nRead the walls of our ruins. They remember what we could not bring ourselves to say.",
                "The first page.");
        lore("lore_watchers", "I. The Watchers",
                "We were watchers of the sky. On every peak we raised a dome, and in every dome a great telescope, and we named every star we saw.\n\nWe were happy then. We only wanted to see more clearly.",
                "A mural in an observatory, or a sherd that copies it.");
        lore("lore_harvest", "II. The Harvest",
                "Then we learned that light could be caught. Our lenses gathered starlight and our mirrors carried it wherever it was needed, and we built a city of light across the mountains.\n\nIt was not enough. It never is.",
                "A mural in an observatory, or a sherd that copies it.");
        lore("lore_machine", "III. The Machine",
                "The greatest of us drew a ring of starsteel as wide as a valley. It would not gather a star's light. It would bring the star itself down to us, and we would never be in the dark again.",
                "A mural, kept where only light can open the way.");
        lore("lore_fall", "IV. The Fall",
                "The ring held the star for one night. It was dying, and afraid, and far too bright to hold. It broke the ring and fell across the mountains, and the mountains broke with it.",
                "A mural in a vault, or a sherd that copies it.");
        lore("lore_hollowing", "V. The Hollowing",
                "Its light went into the ground, and into us. Our faces turned to crystal and our minds went cold and quiet.\n\nThe ones you call the Hollowed still wear our robes. Do not pity them. Do not let them near you.",
                "A mural deep underground, or a sherd that copies it.");
        lore("lore_heart", "VI. The Heart",
                "We built an arena around the star's corpse beneath the Hollows, with lenses to keep it lit, because in the dark it wakes. We set our Sentinels to guard it and our keys to seal it.\n\nThen there was no one left to hold the keys.",
                "The last mural, near what it describes.");
        // Even the last lore page is checked like the others: it has to exist in CodexEntries and
        // is added to written.
        lore("lore_eclipse", "VII. The Eclipse",
                "So it is over. The star is not dead: it is free. The light it held in the dark has come back into the world, and what you carry now is its heart.\n\nI think we were never meant to keep a star. Only to watch one.\n\nThank you for finishing what we started. Close the book, look up, and watch.",
                "The last page is written when the eclipse ends.");

        /* Nothing ships without words. */
        for (CodexEntry entry : CodexEntries.all()) {
            // Ids are compared as plain strings. Any entry listed by CodexEntries.all() that was
            // never passed to entry or lore, even if its category has names, ends up here.
            if (!this.written.contains(entry.id())) {
                // Thrown after every other key has already gone to the builder, and it propagates
                // out of generate, so a missing text aborts the run instead of passing unnoticed.
                throw new IllegalStateException("Codex entry without text: " + entry.id());
            }
        }
    }

    /**
     * Writes one category's name and its constellation's name.
     */
    private void category(CodexCategory category, String title, String constellation) {
        // The same key() value is used for both lines. For example, a key of "lore" gives
        // codex.taltaro.category.lore and codex.taltaro.constellation.lore.
        add("codex.taltaro.category." + category.key(), title);
        // Both keys come from the same key() call result. Two categories whose keys were equal
        // would write the same two keys twice.
        add("codex.taltaro.constellation." + category.key(), constellation);
    }

    /**
     * Writes one entry. {@code tip} may be null, in which case no tip line is written.
     */
    private void entry(String id, String title, String text, String tip, String hint) {
        // Keys are built by the entry itself through key(), so the key layout follows whatever
        // scheme CodexEntry defines rather than a string assembled in this class.
        CodexEntry entry = CodexEntries.get(id);
        if (entry == null) {
            // Throws before written is touched, so an unknown id is never counted as covered.
            throw new IllegalStateException("No Codex entry " + id);
        }
        // Recorded before any add. A duplicate id does not change the set, but its keys would be
        // passed to the builder a second time.
        this.written.add(id);

        // Title, text, tip and hint keys differ only in the suffix given to key().
        add(entry.key("title"), title);
        add(entry.key("text"), text);
        // Only the tip is checked for null; title, text and hint are always written.
        if (tip != null) {
            add(entry.key("tip"), tip);
        }
        // Written even for lore, so every entry, lore included, always has a hint key.
        add(entry.key("hint"), hint);
    }

    /**
     * Writes a lore entry, which never has a tip line.
     */
    private void lore(String id, String title, String text, String hint) {
        // Passes null for the tip, so the tip branch in entry is skipped. Lore otherwise goes
        // through the same lookup, recording and checks as any entry.
        entry(id, title, text, null, hint);
    }

    /**
     * Every key written by this class passes through here, which makes this the single place to
     * intercept or change how strings reach the builder.
     */
    private void add(String key, String value) {
        this.builder.add(key, value);
    }
}
