package com.taltaro.item.custom;

import com.taltaro.util.ClientAccess;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/** The Skywright Codex: using it opens the star-atlas of what the player has discovered. */
public class SkywrightCodexItem extends class_1792 {

    public SkywrightCodexItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The screen lives on the client; the server only agrees to the use.
        if (world.method_8608()) {
            ClientAccess.openCodex();
        }
        return class_1271.method_29237(user.method_5998(hand), world.method_8608());
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43471(method_7876() + ".tooltip").method_27692(class_124.field_1080));
    }
}
