// Stand-in for Minecraft's MiningToolItem (net.minecraft.item.MiningToolItem), not available here.
package net.minecraft;

public class class_1766 extends class_1831 {
    private final class_6862<class_2248> effectiveBlocks;

    public class_1766(class_1832 material, class_6862<class_2248> effectiveBlocks, class_1792.class_1793 settings) {
        super(material, settings);
        this.effectiveBlocks = effectiveBlocks;
    }

    /** createAttributeModifiers: base damage + material bonus, attack speed, main hand */
    public static class_9285 method_57346(class_1832 material, float baseAttackDamage, float attackSpeed) {
        return class_9285.method_57480()
                .method_57487(class_5134.field_23721, new class_1322(field_8006, baseAttackDamage + material.method_8028(), class_1322.class_1323.field_6328), class_9274.field_49217)
                .method_57487(class_5134.field_23723, new class_1322(field_8001, attackSpeed, class_1322.class_1323.field_6328), class_9274.field_49217)
                .method_57486();
    }
    /** Harvests the blocks of its effective tag */
    @Override public boolean suitableFor(class_2680 state) { return state.method_26164(effectiveBlocks); }
    /** postHit: a hit costs 2 durability (vanilla's postDamageEntity) */
    @Override public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        stack.method_7970(2, attacker, class_1304.field_6173);
        return true;
    }
}
