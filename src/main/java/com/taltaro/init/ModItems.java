/*
 * Registers the mod's items on one DeferredRegister: three plain materials, two swords and a bow,
 * four tools, two four-piece armor sets and two foods. Each is built by a supplier lambda when the
 * item registry event reaches the register. The armor pieces are StarArmorItem instances made from
 * a vanilla ArmorMaterials constant and an EquipmentSlot. ModItemGroups reads these fields through
 * get() inside its own lambdas, so those lambdas need this register to have been attached to the
 * bus first.
 */
package com.taltaro.init;

import com.taltaro.item.StarArmorItem;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Item registrations. Each registry name must be unique within "taltaro", because
 * DeferredRegister rejects a duplicate name.
 */
public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "taltaro");

    // ===== 基础素材 =====
    public static final RegistryObject<Item> STAR_SHARD =
            ITEMS.register("star_shard", () -> new Item(new Item.Properties()));

    /**
     * STAR_SHARD, STAR_CRYSTAL and STAR_CORE are plain Items with default properties and no
     * behaviour beyond what Item gives.
     */
    public static final RegistryObject<Item> STAR_CRYSTAL =
            ITEMS.register("star_crystal", () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> STAR_CORE =
            ITEMS.register("star_core", () -> new Item(new Item.Properties()));

    // ===== 武器 =====
    public static final RegistryObject<Item> STAR_BLADE =
            ITEMS.register("star_blade",
                    () -> new SwordItem(Tiers.DIAMOND, 6, -2.2f,
                            new Item.Properties().m_41503_(1200)));

    /**
     * BowItem takes no tier or attack values; only m_41503_ is set, to 600, half of STAR_BLADE's
     * 1200.
     */
    public static final RegistryObject<Item> STAR_BOW =
            ITEMS.register("star_bow",
                    () -> new BowItem(
                            new Item.Properties().m_41503_(600)));

    /**
     * SwordItem adds its int to the tier's attack bonus and its float to the base attack speed of
     * 4.0. STAR_BLADE gets 6 + 3 (DIAMOND) = 9 and 4.0 - 2.2 = 1.8; this one gets 9 + 4
     * (NETHERITE) = 13 and 4.0 - 2.0 = 2.0.
     */
    public static final RegistryObject<Item> STAR_BLADE_UPGRADED =
            ITEMS.register("star_blade_upgraded",
                    () -> new SwordItem(Tiers.NETHERITE, 9, -2.0f,
                            new Item.Properties().m_41503_(2000)));

    // ===== 工具 =====
    public static final RegistryObject<Item> STAR_PICKAXE =
            ITEMS.register("star_pickaxe",
                    () -> new PickaxeItem(Tiers.DIAMOND, 3, -2.8f,
                            new Item.Properties().m_41503_(1500)));

    /**
     * Every tool uses Tiers.DIAMOND with m_41503_(1500); AxeItem and ShovelItem take a float
     * attack value where PickaxeItem and HoeItem take an int.
     */
    public static final RegistryObject<Item> STAR_AXE =
            ITEMS.register("star_axe",
                    () -> new AxeItem(Tiers.DIAMOND, 7.0f, -3.0f,
                            new Item.Properties().m_41503_(1500)));

    public static final RegistryObject<Item> STAR_SHOVEL =
            ITEMS.register("star_shovel",
                    () -> new ShovelItem(Tiers.DIAMOND, 4.0f, -3.0f,
                            new Item.Properties().m_41503_(1500)));

    /**
     * With -1.0f the hoe's speed works out to 4.0 - 1.0 = 3.0, the fastest of the four tools; the
     * others give 1.2 (pickaxe) and 1.0 (axe, shovel).
     */
    public static final RegistryObject<Item> STAR_HOE =
            ITEMS.register("star_hoe",
                    () -> new HoeItem(Tiers.DIAMOND, 2, -1.0f,
                            new Item.Properties().m_41503_(1500)));

    // ===== 盔甲 =====
    public static final RegistryObject<Item> STAR_HELMET =
            ITEMS.register("star_helmet",
                    () -> new StarArmorItem(ArmorMaterials.DIAMOND, EquipmentSlot.HEAD,
                            new Item.Properties().m_41503_(400)));

    /**
     * The four DIAMOND pieces differ only in slot and m_41503_ value (400, 600, 500, 400 from head
     * to feet), and StarArmorItem turns each slot into the matching armor type.
     */
    public static final RegistryObject<Item> STAR_CHESTPLATE =
            ITEMS.register("star_chestplate",
                    () -> new StarArmorItem(ArmorMaterials.DIAMOND, EquipmentSlot.CHEST,
                            new Item.Properties().m_41503_(600)));

    public static final RegistryObject<Item> STAR_LEGGINGS =
            ITEMS.register("star_leggings",
                    () -> new StarArmorItem(ArmorMaterials.DIAMOND, EquipmentSlot.LEGS,
                            new Item.Properties().m_41503_(500)));

    public static final RegistryObject<Item> STAR_BOOTS =
            ITEMS.register("star_boots",
                    () -> new StarArmorItem(ArmorMaterials.DIAMOND, EquipmentSlot.FEET,
                            new Item.Properties().m_41503_(400)));

    // ===== 盔甲+ =====
    public static final RegistryObject<Item> STAR_HELMET_PLUS =
            ITEMS.register("star_helmet_plus",
                    () -> new StarArmorItem(ArmorMaterials.NETHERITE, EquipmentSlot.HEAD,
                            new Item.Properties().m_41503_(600)));

    /**
     * The NETHERITE set repeats this layout with higher m_41503_ values (600, 800, 700, 600).
     * StarArmorItem's full-set check looks only at the class, so pieces from both sets mixed
     * together still count as four.
     */
    public static final RegistryObject<Item> STAR_CHESTPLATE_PLUS =
            ITEMS.register("star_chestplate_plus",
                    () -> new StarArmorItem(ArmorMaterials.NETHERITE, EquipmentSlot.CHEST,
                            new Item.Properties().m_41503_(800)));

    public static final RegistryObject<Item> STAR_LEGGINGS_PLUS =
            ITEMS.register("star_leggings_plus",
                    () -> new StarArmorItem(ArmorMaterials.NETHERITE, EquipmentSlot.LEGS,
                            new Item.Properties().m_41503_(700)));

    public static final RegistryObject<Item> STAR_BOOTS_PLUS =
            ITEMS.register("star_boots_plus",
                    () -> new StarArmorItem(ArmorMaterials.NETHERITE, EquipmentSlot.FEET,
                            new Item.Properties().m_41503_(600)));

    // ===== 食物 =====
    public static final RegistryObject<Item> STAR_FRUIT =
            ITEMS.register("star_fruit",
                    () -> new Item(
                            new Item.Properties()
                                    .m_41489_(new FoodProperties.Builder()
                                            .m_38760_(6)
                                            .m_38758_(1.2f)
                                            .m_38767_())));

    /**
     * Compared with STAR_FRUIT the arguments are lower (3 against 6, 0.8f against 1.2f), and
     * m_38766_ is added before m_38767_ closes the builder into the FoodProperties that m_41489_
     * takes.
     */
    public static final RegistryObject<Item> STAR_BERRY =
            ITEMS.register("star_berry",
                    () -> new Item(
                            new Item.Properties()
                                    .m_41489_(new FoodProperties.Builder()
                                            .m_38760_(3)
                                            .m_38758_(0.8f)
                                            .m_38766_()
                                            .m_38767_())));

    /**
     * Only attaches ITEMS to the given bus; nothing above is constructed until that bus fires the
     * item registry event.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
