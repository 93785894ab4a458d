/*
 * Supplies the starsteel tool material. Each overridden method returns one constructor argument
 * unchanged, except method_8023, which calls the stored supplier every time it is used.
 */
package com.taltaro.item;

import java.util.function.Supplier;

import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_3481;
import net.minecraft.class_6862;

/** Tool materials added by Taltaro. */
public enum ModToolMaterials implements class_1832 {
	/**
	 * The supplier defers reading ModItems.STARSTEEL_INGOT until method_8023 is called, so
	 * building this constant never reads ModItems, whose own field initializers touch STARSTEEL.
	 */
	STARSTEEL(class_3481.field_49925, 1_561, 10.0f, 3.5f, 18,
			() -> class_1856.method_8091(ModItems.STARSTEEL_INGOT));

	private final class_6862<class_2248> inverseTag;
	private final int durability;
	private final float speed;
	private final float attackDamage;
	private final int enchantability;
	private final Supplier<class_1856> repair;

	ModToolMaterials(class_6862<class_2248> inverseTag, int durability, float speed, float attackDamage,
					 int enchantability, Supplier<class_1856> repair) {
		this.inverseTag = inverseTag;
		this.durability = durability;
		this.speed = speed;
		this.attackDamage = attackDamage;
		this.enchantability = enchantability;
		this.repair = repair;
	}

	@Override
	public int method_8025() {
		return durability;
	}

	@Override
	public float method_8027() {
		return speed;
	}

	@Override
	public float method_8028() {
		return attackDamage;
	}

	@Override
	public class_6862<class_2248> method_58419() {
		return inverseTag;
	}

	@Override
	public int method_8026() {
		return enchantability;
	}

	@Override
	public class_1856 method_8023() {
		return repair.get();
	}
}
