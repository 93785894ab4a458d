// Stand-in for Terraform's TerraformBoatClientHelper (com.terraformersmc.terraform.boat.api.client), not available here.
package com.terraformersmc.terraform.boat.api.client;

import java.util.*;
import net.minecraft.class_2960;

public final class TerraformBoatClientHelper {
    public static final Map<class_2960, Boolean> MODEL_LAYERS = new LinkedHashMap<>();

    private TerraformBoatClientHelper() {}

    /**
     * Just records it; Terraform registers the model layers.
     */
    public static void registerModelLayers(class_2960 boatId, boolean raft) { MODEL_LAYERS.put(boatId, raft); }
}
