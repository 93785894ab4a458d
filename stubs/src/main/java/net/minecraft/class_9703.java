// Stand-in for Minecraft's EnchantmentEffectTarget (net.minecraft.enchantment.effect.EnchantmentEffectTarget), not available here.
package net.minecraft;

public enum class_9703 implements class_3542 {
    /** ATTACKER */ field_51683,
    /** DAMAGING_ENTITY */ field_51684,
    /** VICTIM */ field_51685;

    /** asString */
    @Override public String method_15434() { return switch (this) { case field_51683 -> "attacker"; case field_51684 -> "damaging_entity"; case field_51685 -> "victim"; }; }
}
