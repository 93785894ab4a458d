/*
 * Declares two keys, registers a class_8110 under each in bootstrap, and builds class_1282 values
 * by looking the matching entry up in a given world's registry of that kind.
 */
package com.taltaro.damage;

import com.taltaro.Taltaro;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_5321;
import net.minecraft.class_7891;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

/**
 * The mod's own damage types, and helpers that build damage sources for them.
 */
public final class ModDamageTypes {

    /**
     * Shared by bootstrap and both starlight helpers, so the entry that is registered and the
     * entry that is looked up always use the same key.
     */
    public static final class_5321<class_8110> STARLIGHT = class_5321.method_29179(class_7924.field_42534, Taltaro.id("starlight"));

    public static final class_5321<class_8110> METEOR = class_5321.method_29179(class_7924.field_42534, Taltaro.id("meteor"));

    private ModDamageTypes() {
    }

    /**
     * Both entries get the same 0.1f argument; only the key and the message string differ between
     * them.
     */
    public static void bootstrap(class_7891<class_8110> registry) {
        registry.method_46838(STARLIGHT, new class_8110("taltaro.starlight", 0.1f));
        registry.method_46838(METEOR, new class_8110("taltaro.meteor", 0.1f));
    }

    public static class_1282 starlight(class_1937 world) {
        return new class_1282(world.method_30349().method_30530(class_7924.field_42534).method_40290(STARLIGHT));
    }

    public static class_1282 meteor(class_1937 world) {
        return new class_1282(world.method_30349().method_30530(class_7924.field_42534).method_40290(METEOR));
    }

    /**
     * Does the same lookup as the one-argument starlight, and also passes attacker to the
     * class_1282 constructor. Meteor has no variant that takes an attacker.
     */
    public static class_1282 starlight(class_1937 world, class_1297 attacker) {
        return new class_1282(world.method_30349().method_30530(class_7924.field_42534).method_40290(STARLIGHT), attacker);
    }
}
