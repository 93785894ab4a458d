// Stand-in for Minecraft's BlockFamily (net.minecraft.data.family.BlockFamily), not available here.
package net.minecraft;

import java.util.*;

/** A base block and its variants by name ("stairs", "slab", "wall", "sign", "wall_sign"...). */
public class class_5794 {
    private final class_2248 base;
    /**
     * Variants are keyed by name strings here, unlike Minecraft, which keys them by the
     * BlockFamily.Variant enum.
     */
    private final Map<String, class_2248> variants = new LinkedHashMap<>();
    /**
     * These stay null until set, whereas Minecraft's getters for them return an Optional.
     */
    private String group;
    private String unlockCriterionName;

    class_5794(class_2248 base) { this.base = base; }

    /** getBaseBlock */
    public class_2248 method_33469() { return base; }

    /** getVariants */
    public Map<String, class_2248> variants() { return Collections.unmodifiableMap(variants); }

    /** getGroup */
    public String group() { return group; }

    /** getUnlockCriterionName */
    public String unlockCriterionName() { return unlockCriterionName; }

    /** BlockFamily.Builder */
    public static class class_5795 {
        private final class_5794 family;

        public class_5795(class_2248 base) { family = new class_5794(base); }

        private class_5795 put(String variant, class_2248 block) {
            family.variants.put(variant, block);
            return this;
        }

        /** build */ public class_5794 method_33481() { return family; }
        /** button */ public class_5795 method_33482(class_2248 b) { return put("button", b); }
        /** sign */ public class_5795 method_33483(class_2248 sign, class_2248 wallSign) { return put("sign", sign).put("wall_sign", wallSign); }
        /** door */ public class_5795 method_33489(class_2248 b) { return put("door", b); }
        /** fence */ public class_5795 method_33490(class_2248 b) { return put("fence", b); }
        /** fenceGate */ public class_5795 method_33491(class_2248 b) { return put("fence_gate", b); }
        /** slab */ public class_5795 method_33492(class_2248 b) { return put("slab", b); }
        /** stairs */ public class_5795 method_33493(class_2248 b) { return put("stairs", b); }
        /** pressurePlate */ public class_5795 method_33494(class_2248 b) { return put("pressure_plate", b); }
        /** polished */ public class_5795 method_33495(class_2248 b) { return put("polished", b); }
        /** trapdoor */ public class_5795 method_33496(class_2248 b) { return put("trapdoor", b); }
        /** wall */ public class_5795 method_33497(class_2248 b) { return put("wall", b); }

        /** group */
        public class_5795 method_33484(String group) {
            family.group = group;
            return this;
        }

        /** unlockCriterionName */
        public class_5795 method_33487(String name) {
            family.unlockCriterionName = name;
            return this;
        }
    }
}
