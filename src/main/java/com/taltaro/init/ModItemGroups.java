package com.taltaro.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Creative tab for the mod. Its entries call get() on ModItems fields, so the tab contents must be
 * built after the items are registered.
 */
public class ModItemGroups {

    /**
     * Uses the vanilla creative tab registry key with the same "taltaro" namespace as the blocks
     * and items, so the tab id is taltaro:taltaro.
     */
    public static final DeferredRegister<CreativeModeTab> ITEM_GROUP =
            DeferredRegister.create(Registries.f_279569_, "taltaro");

    /**
     * The title is a translation key, so "itemGroup.taltaro" needs a language entry or the raw
     * key is shown. The icon and the entries are built lazily inside lambdas, which keeps the item
     * lookups out of class loading. Items appear in the tab in the order they are added below.
     */
    public static final RegistryObject<CreativeModeTab> TALTARO_TAB = ITEM_GROUP.register("taltaro",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.taltaro"))
                    .m_257737_(() -> new ItemStack(ModItems.STAR_BLADE.get()))
                    .m_257501_((parameters, output) -> {
                        // 素材
                        output.m_246342_(new ItemStack(ModItems.STAR_SHARD.get()));
                        output.m_246342_(new ItemStack(ModItems.STAR_CRYSTAL.get()));
                        output.m_246342_(new ItemStack(ModItems.STAR_CORE.get()));

                        // 武器
                        output.m_246342_(new ItemStack(ModItems.STAR_BLADE.get()));
                        output.m_246342_(new ItemStack(ModItems.STAR_BOW.get()));
                        output.m_246342_(new ItemStack(ModItems.STAR_BLADE_UPGRADED.get()));

                        // 工具
                        output.m_246342_(new ItemStack(ModItems.STAR_PICKAXE.get()));
                        output.m_246342_(new ItemStack(ModItems.STAR_AXE.get()));
                        output.m_246342_(new ItemStack(ModItems.STAR_SHOVEL.get()));
                        output.m_246342_(new ItemStack(ModItems.STAR_HOE.get()));

                        // 盔甲
                        output.m_246342_(new ItemStack(ModItems.STAR_HELMET.get()));
                        output.m_246342_(new ItemStack(ModItems.STAR_CHESTPLATE.get()));
                        output.m_246342_(new ItemStack(ModItems.STAR_LEGGINGS.get()));
                        output.m_246342_(new ItemStack(ModItems.STAR_BOOTS.get()));

                        // 盔甲+
                        output.m_246342_(new ItemStack(ModItems.STAR_HELMET_PLUS.get()));
                        output.m_246342_(new ItemStack(ModItems.STAR_CHESTPLATE_PLUS.get()));
                        output.m_246342_(new ItemStack(ModItems.STAR_LEGGINGS_PLUS.get()));
                        output.m_246342_(new ItemStack(ModItems.STAR_BOOTS_PLUS.get()));

                        // 食物
                        output.m_246342_(new ItemStack(ModItems.STAR_FRUIT.get()));
                        output.m_246342_(new ItemStack(ModItems.STAR_BERRY.get()));
                    })
                    .m_257652_()
    );
}
