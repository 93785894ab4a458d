package com.taltaro.registry;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModTiers implements Tier {

    /**
     * The constructor takes uses, attackDamageBonus, speed, level, enchantmentValue, which is not
     * the order the fields are declared in. For example, 512 is uses and 4.0 is the bonus.
     */
    MASTER_SWORD(512, 4.0f, 9.0f, 0, 30),

    /**
     * A bonus of 0 means this tier adds no damage of its own.
     */
    ARK_OF_THE_COSMOS(1503, 0.0f, 9.0f, 0, 30),

    // Symbol III
    //   attack = Tier attackDamageBonus(31.5f) + item base damage(0) = 31.5
    SYMBOL_III(9999, 31.5f, 9.0f, 0, 30),

    // Symbol II
    //   attack = Tier attackDamageBonus(299.0f) + item base damage(0) = 299.0
    SYMBOL_II(9999, 299.0f, 9.0f, 0, 30),

    // Symbol I
    //   attack = Tier attackDamageBonus(149.0f) + item base damage(0) = 149.0
    SYMBOL_I(9999, 149.0f, 9.0f, 0, 30),

    // Symbol IV
    //   attack = Tier attackDamageBonus(59.0f) + item base damage(0) = 59.0
    SYMBOL_IV(9999, 59.0f, 9.0f, 0, 30);

    private final int uses;
    private final float speed, attackDamageBonus;
    private final int level, enchantmentValue;

    /**
     * attackDamageBonus comes before speed here, so two floats swapped in an entry compile fine
     * but mix up damage and speed.
     */
    ModTiers(int uses, float attackDamageBonus, float speed, int level, int enchantmentValue) {
        this.uses = uses;
        this.speed = speed;
        this.attackDamageBonus = attackDamageBonus;
        this.level = level;
        this.enchantmentValue = enchantmentValue;
    }

    public int m_6609_() { return uses; }
    public float m_6624_() { return speed; }
    public float m_6631_() { return attackDamageBonus; }
    public int m_6604_() { return level; }
    public int m_6601_() { return enchantmentValue; }
    /**
     * Every tier returns this same ingredient.
     */
    public Ingredient m_6282_() { return Ingredient.f_43901_; }
}
