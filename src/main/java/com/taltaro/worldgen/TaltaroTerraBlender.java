/*
 * Once TerraBlender has initialized, registers one overworld TaltaroRegion and adds the rules from
 * ModSurfaceRules.rules to the overworld category under the taltaro namespace.
 */
package com.taltaro.worldgen;

import com.taltaro.Taltaro;

import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;
import terrablender.api.TerraBlenderApi;

/**
 * TerraBlender entrypoint.
 */
public class TaltaroTerraBlender implements TerraBlenderApi {
    /**
     * Passed to the TaltaroRegion constructor as its TerraBlender region weight.
     */
    private static final int REGION_WEIGHT = 3;

    @Override
    public void onTerraBlenderInitialized() {
        Regions.register(new TaltaroRegion(Taltaro.id("overworld"), REGION_WEIGHT));
        SurfaceRuleManager.addSurfaceRules(SurfaceRuleManager.RuleCategory.OVERWORLD, "taltaro", ModSurfaceRules.rules());
    }
}
