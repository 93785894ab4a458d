/*
 * Creates, registers and catalogues every Taltaro item as static fields, so all of this happens
 * once, during class initialization, in textual order. Each field goes through register, which
 * adds the item to the game registry and then to ALL via track. The exception is the two boat
 * items that Terraform registers, which go through track alone. The armor, sherd, spawnEgg and
 * template helpers also append to ARMOR, SHERDS, SPAWN_EGGS or TEMPLATES, so each of those lists
 * must be declared above the first field that fills it, or it is still null when that field runs.
 * register() adds the brewing recipe and the boat type once the fields exist.
 */
package com.taltaro.item;

import com.taltaro.Taltaro;
import com.taltaro.armor.ArmorSet;
import com.taltaro.armor.TaltaroArmorItem;
import com.taltaro.block.ModBlocks;
import com.taltaro.entity.ModEntities;
import com.taltaro.item.custom.GlaiveItem;
import com.taltaro.item.custom.HeartOfAStarItem;
import com.taltaro.item.custom.LanternFlailItem;
import com.taltaro.item.custom.MirrorShieldItem;
import com.taltaro.item.custom.SkywrightCodexItem;
import com.taltaro.item.custom.TaltaroWeaponItem;
import com.taltaro.item.custom.StarseverItem;
import com.taltaro.item.custom.StarshardChakramItem;
import com.taltaro.item.custom.SunlanceItem;
import com.taltaro.item.custom.TelescopeItem;
import com.taltaro.item.trim.ModTrimPatterns;
import com.terraformersmc.terraform.boat.api.TerraformBoatType;
import com.terraformersmc.terraform.boat.api.TerraformBoatTypeRegistry;
import com.terraformersmc.terraform.boat.api.item.TerraformBoatItemHelper;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1738;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1814;
import net.minecraft.class_1821;
import net.minecraft.class_1822;
import net.minecraft.class_1826;
import net.minecraft.class_1829;
import net.minecraft.class_1836;
import net.minecraft.class_1847;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7707;
import net.minecraft.class_7923;
import net.minecraft.class_8052;
import net.minecraft.class_9307;
import net.minecraft.class_9334;

/**
 * Every item the mod registers, plus its brewing recipe and boat type.
 */
public final class ModItems {

	private ModItems() {
	}

	/** Every registered item. */
	public static final List<class_1792> ALL = new ArrayList<>();

	/** Every registered armor piece. */
	public static final List<class_1792> ARMOR = new ArrayList<>();

	/** Every spawn egg. */
	public static final List<class_1792> SPAWN_EGGS = new ArrayList<>();

	/**
	 * Starts new settings for a weapon: the durability goes to method_7895 and the class_1814
	 * constant is fixed, so every caller shares it. Callers chain attributes or components onto
	 * the result, and since each call builds a new object, nothing chained onto one weapon leaks
	 * into another.
	 */
	private static class_1792.class_1793 weapon(int durability) {
		return new class_1792.class_1793().method_7895(durability).method_7894(class_1814.field_8904);
	}

	// Materials.
	public static final class_1792 STARSHARD = register("starshard", new class_1792(new class_1792.class_1793().method_7894(class_1814.field_8907)));

	/**
	 * ModToolMaterials' repair supplier reads this field back, but only when that supplier is
	 * called.
	 */
	public static final class_1792 STARSTEEL_INGOT = register("starsteel_ingot",
			new class_1792(new class_1792.class_1793().method_7894(class_1814.field_8907)));

	public static final class_1792 STARSTEEL_NUGGET = register("starsteel_nugget", new class_1792(new class_1792.class_1793()));

	/**
	 * Each starsteel tool passes ModToolMaterials.STARSTEEL twice, to the constructor and to the
	 * static helper whose result method_57348 attaches to the settings, so changing the material
	 * means changing both arguments. Touching STARSTEEL here first initializes ModToolMaterials if
	 * nothing else has yet.
	 */
	public static final class_1792 STARSTEEL_SWORD = register("starsteel_sword",
			new class_1829(
					ModToolMaterials.STARSTEEL,
					new class_1792.class_1793()
							.method_57348(
									class_1829.method_57394(ModToolMaterials.STARSTEEL, 3, -2.4f)
							)
			)
	);

	public static final class_1792 STARSTEEL_PICKAXE = register("starsteel_pickaxe",
			new class_1810(ModToolMaterials.STARSTEEL,
					new class_1792.class_1793().method_57348(class_1810.method_57346(ModToolMaterials.STARSTEEL, 1.0f, -2.8f))));

	public static final class_1792 STARSTEEL_AXE = register("starsteel_axe",
			new class_1743(ModToolMaterials.STARSTEEL,
					new class_1792.class_1793().method_57348(class_1743.method_57346(ModToolMaterials.STARSTEEL, 5.0f, -3.0f))));

	public static final class_1792 STARSTEEL_SHOVEL = register("starsteel_shovel",
			new class_1821(ModToolMaterials.STARSTEEL,
					new class_1792.class_1793().method_57348(class_1821.method_57346(ModToolMaterials.STARSTEEL, 1.5f, -3.0f))));

	/**
	 * Same pattern as the other four tools; only the class and the two float arguments passed to
	 * method_57346 change.
	 */
	public static final class_1792 STARSTEEL_HOE = register("starsteel_hoe",
			new class_1794(ModToolMaterials.STARSTEEL,
					new class_1792.class_1793().method_57348(class_1794.method_57346(ModToolMaterials.STARSTEEL, -3.5f, 0f))));

	// Gear.
	public static final class_1792 TELESCOPE = register("telescope",
			new TelescopeItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907)));

	// Weapons.
	public static final class_1792 GLAIVE = register("glaive",
			new GlaiveItem(weapon(1_800).method_57348(TaltaroWeaponItem.attributes(9.0, 1.0, 1.5))));

	/**
	 * Built like GLAIVE: weapon() with its own durability, and three numbers handed unchanged to
	 * TaltaroWeaponItem.attributes.
	 */
	public static final class_1792 SUNLANCE = register("sunlance",
			new SunlanceItem(weapon(1_500).method_57348(TaltaroWeaponItem.attributes(6.0, 1.2, 0.5))));

	public static final class_1792 STARSHARD_CHAKRAM = register("starshard_chakram",
			new StarshardChakramItem(weapon(1_500).method_57348(TaltaroWeaponItem.attributes(6.0, 1.8, 0))));

	public static final class_1792 LANTERN_FLAIL = register("lantern_flail",
			new LanternFlailItem(weapon(1_600).method_57348(TaltaroWeaponItem.attributes(7.0, 0.9, 0))));

	/**
	 * The only weapon() caller that sets a component through method_57349 with
	 * class_9307.field_49404 instead of attaching TaltaroWeaponItem.attributes.
	 */
	public static final class_1792 MIRROR_SHIELD = register("mirror_shield",
			new MirrorShieldItem(weapon(1_200).method_57349(class_9334.field_49619, class_9307.field_49404)));

	/**
	 * Slot icon ids handed to template(); they sit above the template fields because those read
	 * them during the same static initialization.
	 */
	private static final class_2960 EMPTY_SWORD = class_2960.method_60656("item/empty_slot_sword");
	private static final class_2960 EMPTY_INGOT = class_2960.method_60656("item/empty_slot_ingot");
	private static final class_2960 EMPTY_SHIELD = class_2960.method_60656("item/empty_armor_slot_shield");
	private static final class_2960 EMPTY_SHARD = class_2960.method_60656("item/empty_slot_amethyst_shard");
	/**
	 * Passed whole as the base-icon list of ASTRAL_REGALIA_FORGING_TEMPLATE, the only template
	 * with more than one base icon.
	 */
	private static final List<class_2960> EMPTY_ARMOR = List.of(
			class_2960.method_60656("item/empty_armor_slot_helmet"),
			class_2960.method_60656("item/empty_armor_slot_chestplate"),
			class_2960.method_60656("item/empty_armor_slot_leggings"),
			class_2960.method_60656("item/empty_armor_slot_boots"));

	/** One forging template with the names of its base and addition. */
	public record Template(class_1792 item, String weapon, String base, String addition) {
	}

	/**
	 * Filled by template() in declaration order; it must stay above the template fields below,
	 * which add to it while the class initializes.
	 */
	public static final List<Template> TEMPLATES = new ArrayList<>();

	// Smithing templates.
	public static final class_1792 GLAIVE_FORGING_TEMPLATE = template("glaive", "Starsteel Sword", "Starsteel Ingot", List.of(EMPTY_SWORD), EMPTY_INGOT);
	/**
	 * The base and addition strings are only stored in the Template record, and the icon arguments
	 * are a separate pair not derived from them, so the two must be kept in step by hand when an
	 * ingredient changes.
	 */
	public static final class_1792 SUNLANCE_FORGING_TEMPLATE = template("sunlance", "Starsteel Sword", "Block of Starshard", List.of(EMPTY_SWORD), EMPTY_SHARD);
	public static final class_1792 CHAKRAM_FORGING_TEMPLATE = template("chakram", "Starsteel Ingot", "Starshard", List.of(EMPTY_INGOT), EMPTY_SHARD);
	public static final class_1792 LANTERN_FLAIL_FORGING_TEMPLATE = template("lantern_flail", "Crystal Lantern", "Starsteel Ingot", List.of(EMPTY_INGOT), EMPTY_INGOT);
	public static final class_1792 MIRROR_SHIELD_FORGING_TEMPLATE = template("mirror_shield", "Shield", "Starsteel Ingot", List.of(EMPTY_SHIELD), EMPTY_INGOT);
	public static final class_1792 ASTRAL_REGALIA_FORGING_TEMPLATE = template("astral_regalia", "Diamond Armor", "Starsteel Ingot", EMPTY_ARMOR, EMPTY_INGOT);

	public static final class_1792 SHROUD_SCRAP = register("shroud_scrap", new class_1792(new class_1792.class_1793()));
	public static final class_1792 ECLIPSE_SHARD = register("eclipse_shard",
			new class_1792(new class_1792.class_1793().method_7894(class_1814.field_8904).method_24359()));

	/**
	 * Four pieces per set, one for each class_8051 constant from field_41934 to field_41937, in
	 * that order for every set.
	 */
	public static final class_1792 ASTRAL_HOOD = armor("astral_hood", ArmorSet.ASTRAL_REGALIA, class_1738.class_8051.field_41934);
	public static final class_1792 ASTRAL_VESTMENTS = armor("astral_vestments", ArmorSet.ASTRAL_REGALIA, class_1738.class_8051.field_41935);
	public static final class_1792 ASTRAL_ROBES = armor("astral_robes", ArmorSet.ASTRAL_REGALIA, class_1738.class_8051.field_41936);
	public static final class_1792 ASTRAL_SLIPPERS = armor("astral_slippers", ArmorSet.ASTRAL_REGALIA, class_1738.class_8051.field_41937);

	public static final class_1792 HOLLOWSHROUD_HOOD = armor("hollowshroud_hood", ArmorSet.HOLLOWSHROUD, class_1738.class_8051.field_41934);
	public static final class_1792 HOLLOWSHROUD_MANTLE = armor("hollowshroud_mantle", ArmorSet.HOLLOWSHROUD, class_1738.class_8051.field_41935);
	public static final class_1792 HOLLOWSHROUD_WRAPS = armor("hollowshroud_wraps", ArmorSet.HOLLOWSHROUD, class_1738.class_8051.field_41936);
	public static final class_1792 HOLLOWSHROUD_TREADS = armor("hollowshroud_treads", ArmorSet.HOLLOWSHROUD, class_1738.class_8051.field_41937);

	public static final class_1792 LANTERNBEARER_HELM = armor("lanternbearer_helm", ArmorSet.LANTERNBEARER, class_1738.class_8051.field_41934);
	public static final class_1792 LANTERNBEARER_CUIRASS = armor("lanternbearer_cuirass", ArmorSet.LANTERNBEARER, class_1738.class_8051.field_41935);
	public static final class_1792 LANTERNBEARER_GREAVES = armor("lanternbearer_greaves", ArmorSet.LANTERNBEARER, class_1738.class_8051.field_41936);
	public static final class_1792 LANTERNBEARER_SABATONS = armor("lanternbearer_sabatons", ArmorSet.LANTERNBEARER, class_1738.class_8051.field_41937);

	/**
	 * ECLIPSE is the set armor() singles out, so these four get class_1814.field_8904 while the
	 * other twelve pieces get field_8903.
	 */
	public static final class_1792 ECLIPSE_CROWN = armor("eclipse_crown", ArmorSet.ECLIPSE, class_1738.class_8051.field_41934);
	public static final class_1792 ECLIPSE_BREASTPLATE = armor("eclipse_breastplate", ArmorSet.ECLIPSE, class_1738.class_8051.field_41935);
	public static final class_1792 ECLIPSE_GREAVES = armor("eclipse_greaves", ArmorSet.ECLIPSE, class_1738.class_8051.field_41936);
	public static final class_1792 ECLIPSE_SABATONS = armor("eclipse_sabatons", ArmorSet.ECLIPSE, class_1738.class_8051.field_41937);

	/** Brewing ingredient: turns an awkward potion into night vision. */
	public static final class_1792 GLIMMER_DUST = register("glimmer_dust", new class_1792(new class_1792.class_1793()));

	// Spawn eggs.
	public static final class_1792 GLIMMERWING_SPAWN_EGG = spawnEgg("glimmerwing", ModEntities.GLIMMERWING, 0xB6AEDC, 0x8FF0FF);

	/**
	 * Each egg passes the mob name, its entity type and two int values that spawnEgg hands
	 * unchanged to class_1826; this one registers as "hollowed_spawn_egg".
	 */
	public static final class_1792 HOLLOWED_SPAWN_EGG = spawnEgg("hollowed", ModEntities.HOLLOWED, 0x1A1B33, 0x9A86EA);

	public static final class_1792 SHARDLING_SPAWN_EGG = spawnEgg("shardling", ModEntities.SHARDLING, 0x6A52C4, 0xE4F6FF);

	public static final class_1792 LURKER_SPAWN_EGG = spawnEgg("lurker", ModEntities.LURKER, 0x06060C, 0xD8E0F0);

	public static final class_1792 ASTRAL_SENTINEL_SPAWN_EGG = spawnEgg("astral_sentinel", ModEntities.ASTRAL_SENTINEL, 0x8F89A8, 0xF1D585);

	public static final class_1792 THE_ECLIPSED_SPAWN_EGG = spawnEgg("the_eclipsed", ModEntities.THE_ECLIPSED, 0x0B0A14, 0xF2C46A);

	/**
	 * Declared apart from the other weapons but built the same way, with the largest durability
	 * given to weapon(): 2_400, against 1_200 to 1_800 for the rest.
	 */
	public static final class_1792 STARSEVER = register("starsever",
			new StarseverItem(weapon(2_400).method_24359()
					.method_57348(TaltaroWeaponItem.attributes(8.0, 1.8, 0.5))));

	/** Taltaro's music disc. */
	public static final class_1792 MUSIC_DISC_FALLEN_STAR = register("music_disc_fallen_star",
			new class_1792(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903)
					.method_60745(ModJukeboxSongs.FALLEN_STAR)));

	/**
	 * Reads ModBlocks.HEART_OF_A_STAR, so that block field must already be set when this line
	 * runs.
	 */
	public static final class_1792 HEART_OF_A_STAR = register("heart_of_a_star",
			new HeartOfAStarItem(ModBlocks.HEART_OF_A_STAR,
					new class_1792.class_1793().method_7894(class_1814.field_8904).method_24359().method_7889(16)));

	public static final class_1792 SKYWRIGHT_CODEX = register("skywright_codex",
			new SkywrightCodexItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907)));

	/**
	 * An anonymous subclass of the plain item class whose only override adds a tooltip, so no
	 * separate item class is needed.
	 */
	public static final class_1792 STAR_KEY = register("star_key",
			new class_1792(new class_1792.class_1793().method_7894(class_1814.field_8903)) {
				@Override
				public void method_7851(class_1799 stack, class_1792.class_9635 context,
										  List<class_2561> tooltip, class_1836 type) {
					// Adds exactly one translated line, keyed by whatever method_7876() returns
					// with ".tooltip" appended and styled with class_124.field_1080, so the
					// language data needs an entry for that exact key.
					tooltip.add(class_2561.method_43471(method_7876() + ".tooltip").method_27692(class_124.field_1080));
				}
			});

	/**
	 * Registers a TaltaroArmorItem and appends it to ARMOR, which ends with 16 entries in
	 * declaration order. The class_1814 constant is chosen from the set: ECLIPSE gives field_8904
	 * and any other set gives field_8903. This method can sit below the fields that call it; only
	 * the order of fields matters.
	 */
	private static class_1792 armor(String name, ArmorSet set, class_1738.class_8051 type) {
		class_1792 item = register(name, new TaltaroArmorItem(set, type, new class_1792.class_1793().method_7894(
				set == ArmorSet.ECLIPSE ? class_1814.field_8904 : class_1814.field_8903)));
		ARMOR.add(item);
		return item;
	}

	/** The Taltaro pottery sherds, each paired with a pot pattern in ModPotPatterns. */
	public static final List<class_1792> SHERDS = new ArrayList<>();
	/**
	 * SHERDS must stay just above these lines. Each name must be unique, and its id ends in
	 * "_sherd", which ModPotPatterns rewrites into a pattern id.
	 */
	public static final class_1792 WATCHER_POTTERY_SHERD = sherd("watcher");
	public static final class_1792 HARVEST_POTTERY_SHERD = sherd("harvest");
	public static final class_1792 FALLING_STAR_POTTERY_SHERD = sherd("falling_star");
	public static final class_1792 HOLLOWED_POTTERY_SHERD = sherd("hollowed");

	/**
	 * Appends "_pottery_sherd", so "falling_star" registers "falling_star_pottery_sherd", then
	 * records the item in SHERDS, which ModPotPatterns.register iterates in this order.
	 */
	private static class_1792 sherd(String name) {
		class_1792 item = register(name + "_pottery_sherd",
				new class_1792(new class_1792.class_1793().method_7894(class_1814.field_8907)));
		SHERDS.add(item);
		return item;
	}

	/**
	 * Built by the class_8052 factory from the ModTrimPatterns key rather than through template(),
	 * so it is in ALL but not in TEMPLATES.
	 */
	public static final class_1792 CONSTELLATION_ARMOR_TRIM_SMITHING_TEMPLATE = register("constellation_armor_trim_smithing_template",
			class_8052.method_48418(ModTrimPatterns.CONSTELLATION));

	/**
	 * class_1822 takes the settings first and the two blocks after, while class_7707 below takes
	 * the blocks first; both read ModBlocks fields that must already be set.
	 */
	public static final class_1792 GLIMMERWOOD_SIGN = register("glimmerwood_sign",
			new class_1822(new class_1792.class_1793().method_7889(16),
					ModBlocks.GLIMMERWOOD_SIGN, ModBlocks.GLIMMERWOOD_WALL_SIGN));

	/**
	 * Same three-per-item pattern as the sign above, with the settings moved to the last argument.
	 */
	public static final class_1792 GLIMMERWOOD_HANGING_SIGN = register("glimmerwood_hanging_sign",
			new class_7707(ModBlocks.GLIMMERWOOD_HANGING_SIGN, ModBlocks.GLIMMERWOOD_WALL_HANGING_SIGN,
					new class_1792.class_1793().method_7889(16)));

	/**
	 * Only a key; the type behind it is registered in register() after both boat items exist. It
	 * must stay above the boat fields, which pass it during initialization.
	 */
	public static final class_5321<TerraformBoatType>
			GLIMMERWOOD_BOAT_TYPE = TerraformBoatTypeRegistry.createKey(Taltaro.id("glimmerwood"));

	// Terraform registers the boat items itself; they are only tracked here.
	public static final class_1792 GLIMMERWOOD_BOAT = track(TerraformBoatItemHelper
			.registerBoatItem(Taltaro.id("glimmerwood_boat"), GLIMMERWOOD_BOAT_TYPE, false));

	/**
	 * Differs from GLIMMERWOOD_BOAT only in its id and the true flag; register() hands both items
	 * to the boat type builder.
	 */
	public static final class_1792 GLIMMERWOOD_CHEST_BOAT = track(TerraformBoatItemHelper
			.registerBoatItem(Taltaro.id("glimmerwood_chest_boat"), GLIMMERWOOD_BOAT_TYPE, true));

	/**
	 * A smithing template for one Taltaro forging recipe, with its tooltip
	 * texts taken from the template's translation keys.
	 */
	private static class_1792 template(String weapon, String base, String addition,
								 List<class_2960> baseIcons, class_2960 additionIcon) {
		// For "glaive" the keys become "item.taltaro.smithing_template.glaive.applies_to",
		// "...glaive.title" and so on. Each matching translation must exist.
		final String prefix = "item.taltaro.smithing_template." + weapon + ".";
		// Registers "<weapon>_forging_template", for example "glaive_forging_template". The
		// applies-to and ingredients texts get class_124.field_1078, the title gets field_1080,
		// and the two slot descriptions get no style; the single addition icon is wrapped in a
		// one-element list.
		class_1792 template = register(weapon + "_forging_template", new class_8052(
				class_2561.method_43471(prefix + "applies_to").method_27692(class_124.field_1078),
				class_2561.method_43471(prefix + "ingredients").method_27692(class_124.field_1078),
				class_2561.method_43471(prefix + "title").method_27692(class_124.field_1080),
				class_2561.method_43471(prefix + "base_slot_description"),
				class_2561.method_43471(prefix + "additions_slot_description"),
				baseIcons, List.of(additionIcon)));
		// Added only after the registry call has returned, so TEMPLATES follows registration
		// order, just as ALL does.
		TEMPLATES.add(new Template(template, weapon, base, addition));
		return template;
	}

	/**
	 * Registers "<mob>_spawn_egg" with empty settings, so "lurker" yields "lurker_spawn_egg", then
	 * appends the egg to SPAWN_EGGS.
	 */
	private static class_1792 spawnEgg(String mob, class_1299<? extends class_1308> type,
								  int primary, int secondary) {
		class_1792 item = register(mob + "_spawn_egg",
				new class_1826(type, primary, secondary, new class_1792.class_1793()));
		SPAWN_EGGS.add(item);
		return item;
	}

	/**
	 * Registers under Taltaro.id(name) and then tracks the item, so ALL keeps registration order.
	 */
	private static class_1792 register(String name, class_1792 item) {
		// The registry call comes first, so an item reaches ALL only once it has been registered.
		class_2378.method_10230(class_7923.field_41178, Taltaro.id(name), item);
		return track(item);
	}

	/**
	 * Generic so callers keep the exact type they passed. There is no duplicate check, so tracking
	 * an item twice lists it twice in ALL. It is called directly only for the two boat items.
	 */
	private static <T extends class_1792> T track(T item) {
		ALL.add(item);
		return item;
	}

	/**
	 * Because this is a static method of this class, calling it first runs every field initializer
	 * above, so GLIMMER_DUST and both boat items exist by the time its body runs.
	 */
	public static void register() {
		// The lambda is only registered here and runs when the builder event fires, adding a
		// recipe from class_1847.field_8999 with GLIMMER_DUST to class_1847.field_8968.
		FabricBrewingRecipeRegistryBuilder.BUILD.register(builder ->
				builder.method_59705(class_1847.field_8999, GLIMMER_DUST, class_1847.field_8968));

		// Stores the type under the same key the boat items were created with, built from both
		// tracked boat items and the item that method_8389 returns for
		// ModBlocks.GLIMMERWOOD_PLANKS.
		class_2378.method_39197(TerraformBoatTypeRegistry.INSTANCE, GLIMMERWOOD_BOAT_TYPE,
				new TerraformBoatType.Builder()
						.item(GLIMMERWOOD_BOAT)
						.chestItem(GLIMMERWOOD_CHEST_BOAT)
						.planks(ModBlocks.GLIMMERWOOD_PLANKS.method_8389())
						.build());
	}
}
