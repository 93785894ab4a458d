// Stand-in for Minecraft's Item (net.minecraft.item.Item), not available here.
package net.minecraft;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
    /** BLOCK_ITEMS: each block's item, filled by BlockItem (Block.asItem reads it through fromBlock). */
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
    /** BASE_ATTACK_DAMAGE_MODIFIER_ID */
    public static final class_2960 field_8006 = class_2960.method_60656("base_attack_damage");
    /** BASE_ATTACK_SPEED_MODIFIER_ID */
    public static final class_2960 field_8001 = class_2960.method_60656("base_attack_speed");

    private final Map<class_9331<?>, Object> components;
    private String translationKey;

    public class_1792(class_1793 settings) {
        // Vanilla validates these components and rejects an item that has damage together with a
        // stack size above 1; this stub copies them unchecked.
        this.components = Collections.unmodifiableMap(new LinkedHashMap<>(settings.components));
    }

    /** fromBlock */
    public static class_1792 method_7867(class_2248 block) {
        class_1792 item = field_8003.get(block);
        return item != null ? item : class_1802.field_8162;
    }

    /** asItem */
    @Override public class_1792 method_8389() { return this; }

    /** getComponents: the default components every new stack of this item starts with */
    public Map<class_9331<?>, Object> method_57347() { return components; }

    /** use: does nothing and passes */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Food is not handled here; vanilla's use starts eating when the item has a food
        // component, and its use time and use action follow that food.
        return class_1271.method_22430(user.method_5998(hand));
    }
    /** useOnBlock */
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
    /** useOnEntity */
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) { return class_1269.field_5811; }
    /** finishUsing */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) { return stack; }
    /** onStoppedUsing */
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { }
    /** usageTick */
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) { }
    /** getMaxUseTime */
    public int method_7881(class_1799 stack, class_1309 user) { return 0; }
    /** getUseAction */
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8952; }
    /** inventoryTick */
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) { }
    /** postHit: true when the hit should cost the stack durability (postDamageEntity) */
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return false; }
    /** Whether mining the block with this item harvests it (a block that needs no tool always is); none here */
    public boolean suitableFor(class_2680 state) { return false; }
    /** getEnchantability */
    public int method_7837() { return 0; }
    /** canRepair */
    public boolean method_7878(class_1799 stack, class_1799 ingredient) { return false; }
    /** getAttributeModifiers */
    public class_9285 method_7844() { return (class_9285) components.getOrDefault(class_9334.field_49636, class_9285.field_49326); }
    /** appendTooltip */
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) { }

    /** getTranslationKey: item.namespace.path */
    public String method_7876() {
        if (translationKey == null) translationKey = class_156.method_646("item", class_7923.field_41178.method_10221(this));
        return translationKey;
    }
    /** getName */
    public class_2561 method_7848() { return class_2561.method_43471(method_7876()); }

    /** FabricItem.allowComponentsUpdateAnimation */
    public boolean allowComponentsUpdateAnimation(class_1657 player, class_1268 hand, class_1799 oldStack, class_1799 newStack) {
        return true;
    }

    @Override public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    /** net.minecraft.item.Item$Settings */
    public static class class_1793 {
        final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

        public class_1793() {
            // Vanilla's defaults also hold lore, repair cost 0 and common rarity; without them
            // here, reading rarity from a stack gives null unless it was set.
            components.put(class_9334.field_50071, 64);
            components.put(class_9334.field_49633, class_9304.field_49385);
            components.put(class_9334.field_49636, class_9285.field_49326);
        }

        /** component */
        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            if (value == null) components.remove(type); else components.put(type, value);
            return this;
        }
        /** maxCount */
        public class_1793 method_7889(int maxCount) { return method_57349(class_9334.field_50071, maxCount); }
        /** maxDamage: also a stack of one and damage 0 */
        public class_1793 method_7895(int maxDamage) {
            method_57349(class_9334.field_50072, maxDamage);
            method_57349(class_9334.field_50071, 1);
            return method_57349(class_9334.field_49629, 0);
        }
        /** rarity */
        public class_1793 method_7894(class_1814 rarity) { return method_57349(class_9334.field_50073, rarity); }
        /** fireproof */
        public class_1793 method_24359() { return method_57349(class_9334.field_50074, true); }
        /** attributeModifiers */
        public class_1793 method_57348(class_9285 modifiers) { return method_57349(class_9334.field_49636, modifiers); }
        /** jukeboxPlayable */
        public class_1793 method_60745(class_5321<class_9793> song) { return method_57349(class_9334.field_52175, song); }
    }

    /** net.minecraft.item.Item$TooltipContext */
    public interface class_9635 {
        /** DEFAULT */
        class_9635 field_51353 = new class_9635() { };
    }
}
