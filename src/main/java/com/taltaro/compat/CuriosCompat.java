/*
 * Registers a Curios item handler for each of four artifact items during common setup, and only
 * when the Curios mod is present. The work is queued with enqueueWork so it runs on the main
 * thread after the parallel setup stage.
 */
package com.taltaro.compat;

import com.taltaro.registry.ModItems;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * 注册四件神器的 Curios 佩戴能力（仅在 Curios 加载时）。
 */
@Mod.EventBusSubscriber(modid = "taltaro", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CuriosCompat
{
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event)
    {
        event.enqueueWork(() ->
        {
            // The check sits inside the queued task, so without Curios nothing is registered and
            // setup still completes.
            if (ModList.get().isLoaded("curios"))
            {
                // 所有神器均为 Curios 饰品
                CuriosApi.registerCurio(ModItems.EYE_OF_PROVIDENCE.get(), new EyeOfProvidenceCurio());
                CuriosApi.registerCurio(ModItems.CALAMITY.get(), new CalamityCurio());
                CuriosApi.registerCurio(ModItems.LAST_BREATH.get(), new LastBreathCurio());
                CuriosApi.registerCurio(ModItems.ORCA_ELEGY.get(), new OrcaElegyCurio());
            }
        });
    }

    /**
     * The four handler classes declare no members and rely entirely on ICurioItem's default
     * methods.
     */
    public static class EyeOfProvidenceCurio implements ICurioItem
    {
    }

    public static class CalamityCurio implements ICurioItem
    {
    }

    public static class LastBreathCurio implements ICurioItem
    {
    }

    public static class OrcaElegyCurio implements ICurioItem
    {
    }
}
