/*
 * Declares the mod's fifteen items and one creative tab, each kind in its own deferred register
 * under "taltaro". Most items come from their own classes' constructors, while the three ingots
 * are plain items that differ only by rarity. The tab reads the items through their
 * RegistryObjects when it builds its icon and contents, so it relies on the item register having
 * fired first.
 */
package com.taltaro.registry;

import com.taltaro.item.ArkOfTheCosmosItem;
import com.taltaro.item.CalamityItem;
import com.taltaro.item.DragonsteelUpgradeTemplateItem;
import com.taltaro.item.EyeOfProvidenceItem;
import com.taltaro.item.LastBreathItem;
import com.taltaro.item.MasterSwordItem;
import com.taltaro.item.OrcaElegyItem;
import com.taltaro.item.TaltaroEmblemItem;
import com.taltaro.item.SymbolIIIItem;
import com.taltaro.item.SymbolIIItem;
import com.taltaro.item.SymbolIItem;
import com.taltaro.item.SymbolIVItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, "taltaro");

    /**
     * A second register, keyed by the creative tab registry, because tabs and items live in
     * different registries and each register serves one.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
        DeferredRegister.create(Registries.f_279569_, "taltaro");

    /**
     * The registry name becomes the item id taltaro:master_sword, which saved stacks refer to.
     */
    public static final RegistryObject<Item> MASTER_SWORD =
        ITEMS.register("master_sword", MasterSwordItem::new);

    public static final RegistryObject<Item> TALTARO_EMBLEM =
        ITEMS.register("taltaro_emblem", TaltaroEmblemItem::new);

    public static final RegistryObject<Item> EYE_OF_PROVIDENCE =
        ITEMS.register("eye_of_providence", EyeOfProvidenceItem::new);

    /**
     * A plain item with no behavior of its own; its RARE rarity changes only how its name is
     * shown.
     */
    public static final RegistryObject<Item> DRAGONSTEEL_DIVINE_INGOT =
        ITEMS.register("dragonsteel_divine_ingot",
            () -> new Item(new Item.Properties().m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> DRAGONSTEEL_UPGRADE_SMITHING_TEMPLATE =
        ITEMS.register("dragonsteel_upgrade_smithing_template",
            DragonsteelUpgradeTemplateItem::new);

    /**
     * The overworld and twilight ingots share the same properties and differ from each other only
     * in name.
     */
    public static final RegistryObject<Item> OVERWORLD_INGOT =
        ITEMS.register("overworld_ingot",
            () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> TWILIGHT_INGOT =
        ITEMS.register("twilight_ingot",
            () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> CALAMITY =
        ITEMS.register("calamity", CalamityItem::new);

    public static final RegistryObject<Item> ARK_OF_THE_COSMOS =
        ITEMS.register("ark_of_the_cosmos", ArkOfTheCosmosItem::new);

    public static final RegistryObject<Item> LAST_BREATH =
        ITEMS.register("last_breath", LastBreathItem::new);

    public static final RegistryObject<Item> SYMBOL_III =
        ITEMS.register("symbol_iii", SymbolIIIItem::new);

    public static final RegistryObject<Item> ORCA_ELEGY =
        ITEMS.register("orca_elegy", OrcaElegyItem::new);

    public static final RegistryObject<Item> SYMBOL_II =
        ITEMS.register("symbol_ii", SymbolIIItem::new);

    public static final RegistryObject<Item> SYMBOL_I =
        ITEMS.register("symbol_i", SymbolIItem::new);

    public static final RegistryObject<Item> SYMBOL_IV =
        ITEMS.register("symbol_iv", SymbolIVItem::new);

    /**
     * Icon and contents are given as suppliers, so get is called on the items only after
     * registration; get on an unfilled RegistryObject throws.
     */
    public static final RegistryObject<CreativeModeTab> TALTARO_TAB =
        TABS.register("taltaro_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.taltaro"))
            .m_257737_(() -> new ItemStack(TALTARO_EMBLEM.get()))
            .m_257501_((parameters, output) -> {
                // Entries appear in the tab in the order accepted, which puts the emblem first and
                // differs from registration order. Every item registered above is listed once, so
                // a new item must also be added here to show in the tab.
                output.m_246326_(TALTARO_EMBLEM.get());
                output.m_246326_(MASTER_SWORD.get());
                output.m_246326_(EYE_OF_PROVIDENCE.get());
                output.m_246326_(DRAGONSTEEL_DIVINE_INGOT.get());
                output.m_246326_(DRAGONSTEEL_UPGRADE_SMITHING_TEMPLATE.get());
                output.m_246326_(OVERWORLD_INGOT.get());
                output.m_246326_(TWILIGHT_INGOT.get());
                output.m_246326_(CALAMITY.get());
                output.m_246326_(ARK_OF_THE_COSMOS.get());
                output.m_246326_(LAST_BREATH.get());
                output.m_246326_(SYMBOL_III.get());
                output.m_246326_(ORCA_ELEGY.get());
                output.m_246326_(SYMBOL_II.get());
                output.m_246326_(SYMBOL_I.get());
                output.m_246326_(SYMBOL_IV.get());
            })
            .m_257652_());
}
