// Stand-in for Minecraft's ExperienceDroppingBlock (net.minecraft.block.ExperienceDroppingBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2431 extends class_2248 {
    private final class_6017 field_27195;

    public class_2431(class_6017 experienceDropped, class_4970.class_2251 settings) {
        super(settings);
        this.field_27195 = experienceDropped;
    }

    @Override public MapCodec<? extends class_2431> method_53969() { return MapCodec.unit(this); }

    /** The experience this ore drops when mined, drawn from its provider. */
    public int experience(class_5819 random) { return field_27195.method_35008(random); }

    /** onStacksDropped: an orb of the experience when mined */
    @Override protected void method_9565(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {
        int xp = experience(world.field_9229);
        if (dropExperience && xp > 0) class_1303.method_31493(world, class_243.method_24953(pos), xp);
    }
}
