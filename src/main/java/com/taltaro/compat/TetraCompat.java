/*
 * Optional Tetra support. isTetraLoaded asks ModList, isTetraMasterSword recognises the fused
 * sword from its item and its NBT, and init registers TetraDamageHooks on the Forge bus. The hook
 * class is named only as a string and created by reflection after the load check, so its Tetra
 * imports are not resolved unless Tetra is loaded.
 */
package com.taltaro.compat;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Tetra 软依赖入口。本类只通过 Forge ModList 判断加载状态,
 * Tetra 相关类仅在 {@link #init()} 内通过反射加载 —— 避免在
 * 未加载 Tetra 的环境下触发类加载导致崩溃。
 */
public final class TetraCompat
{
    /** Tetra 动态手持物品的注册 ID。 */
    public static final String DYNAMIC_HANDHELD_ID = "tetra:dynamic_handheld";

    /**
     * These are the expected NBT contents: the archetype string, the tag key of the fuse slot, and
     * the module ID that slot must hold.
     */
    public static final String ARCHETYPE_KEY = "taltaro_fuse";
    public static final String SLOT_KEY = "fuse";
    public static final String MODULE_KEY = "fuse/master_sword";

    private static final Logger LOGGER = LogManager.getLogger();

    private static Item dynamicHandheld;

    private TetraCompat() {}

    public static boolean isTetraLoaded()
    {
        return ModList.get().isLoaded("tetra");
    }

    /**
     * 判定一个物品栈是否为我们融入 Tetra 的主之剑
     * （dynamic_handheld + archetype=taltaro_fuse + fuse=fuse/master_sword）。
     * 由伤害钩子与 Tooltip 复用者判定。
     */
    public static boolean isTetraMasterSword(ItemStack stack)
    {
        if (stack == null || stack.m_41619_()) return false;
        // This is an identity comparison against the registry entry for tetra:dynamic_handheld,
        // and any other item is rejected before its tag is read.
        if (stack.m_41720_() != getDynamicHandheld()) return false;
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return false;
        // All four conditions must hold; they are checked left to right and evaluation stops at
        // the first failure.
        return ARCHETYPE_KEY.equals(tag.m_128461_("archetype"))
                && MODULE_KEY.equals(tag.m_128461_(SLOT_KEY))
                && tag.m_128441_("fuse_material")
                && MODULE_KEY.equals(tag.m_128461_("fuse/master_sword_material"));
    }

    /** Tetra 加载时才注册伤害钩子，否则 no-op。 */
    public static void init()
    {
        if (!isTetraLoaded()) return;
        try
        {
            Object hooks = Class.forName("com.taltaro.compat.TetraDamageHooks")
                    .getDeclaredConstructor().newInstance();
            // Registering an instance is what subscribes TetraDamageHooks, since its handler is an
            // instance method.
            MinecraftForge.EVENT_BUS.register(hooks);
            LOGGER.info("[TaltaRo] Tetra 软依赖已加载，主之剑耐久保护已启用");
        }
        catch (ReflectiveOperationException e)
        {
            // A reflection failure is logged and not rethrown, so the game keeps running without
            // the damage hook.
            LOGGER.error("[TaltaRo] 注册 Tetra 兼容钩子失败", e);
        }
    }

    private static Item getDynamicHandheld()
    {
        if (dynamicHandheld == null)
        {
            // The item is looked up on first use and then reused from the static field.
            dynamicHandheld = ForgeRegistries.ITEMS.getValue(new ResourceLocation("tetra", "dynamic_handheld"));
        }
        return dynamicHandheld;
    }
}
