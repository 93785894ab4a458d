// Stand-in for Minecraft's ItemStack (net.minecraft.item.ItemStack), not available here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

/** An item, a count and a component map (starting as the item's defaults; damage lives in DAMAGE). */
public final class class_1799 implements class_9322 {
    /** EMPTY */
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0, new LinkedHashMap<>());

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) {
        this(item == null ? null : item.method_8389(), count, item == null ? new LinkedHashMap<>() : new LinkedHashMap<>(item.method_8389().method_57347()));
    }
    private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    /** getItem */
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    /** getRegistryEntry */
    public class_6880<class_1792> method_41409() { return class_7923.field_41178.method_47983(method_7909()); }
    /** isEmpty */
    public boolean method_7960() { return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0; }
    /** isOf */
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    /** isIn */
    public boolean method_31573(class_6862<class_1792> tag) { return method_41409().method_40220(tag); }
    /** getCount */
    public int method_7947() { return method_7960() ? 0 : count; }
    /** setCount */
    public void method_7939(int count) { if (this != field_8037) this.count = count; }
    /** decrement */
    public void method_7934(int amount) { method_7939(count - amount); }
    /** decrementUnlessCreative */
    public void method_57008(int amount, class_1309 entity) {
        if (!(entity instanceof class_1657 player && player.method_7337())) method_7934(amount);
    }
    /** getMaxCount */
    public int method_7914() { return method_57825(class_9334.field_50071, 1); }
    /** copy */
    public class_1799 method_7972() { return method_7960() ? field_8037 : new class_1799(item, count, new LinkedHashMap<>(components)); }
    /** copyWithCount */
    public class_1799 method_46651(int count) {
        if (method_7960()) return field_8037;
        class_1799 copy = method_7972();
        copy.method_7939(count);
        return copy;
    }

    /** get */
    @SuppressWarnings("unchecked")
    @Override public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }
    /** set: returns the previous value */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        if (this == field_8037) return null;
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }
    /** remove */
    @SuppressWarnings("unchecked")

    /** applyAttributeModifiers: the stack's own modifiers, else the item's, that apply in the slot */
    public void method_57354(class_1304 slot, java.util.function.BiConsumer<class_6880<class_1320>, class_1322> consumer) {
        // Enchantments add no attribute modifiers here; vanilla also passes each enchantment's
        // modifiers for the slot to the consumer.
        class_9285 own = method_57825(class_9334.field_49636, class_9285.field_49326);
        (own.comp_2393().isEmpty() ? method_7909().method_7844() : own).method_57482(slot, consumer);
    }

    /** isDamageable */
    public boolean method_7963() { return method_57826(class_9334.field_50072) && method_57826(class_9334.field_49629); }
    /** getDamage */
    public int method_7919() { return Math.max(0, Math.min(method_57825(class_9334.field_49629, 0), method_7936())); }
    /** setDamage */
    public void method_7974(int damage) { method_57379(class_9334.field_49629, Math.max(0, Math.min(damage, method_7936()))); }
    /** getMaxDamage */
    public int method_7936() { return method_57825(class_9334.field_50072, 0); }

    /** damage: lowers durability; at max damage the stack loses one and the callback gets the item */
    public void method_7956(int amount, class_3218 world, class_3222 player, Consumer<class_1792> breakCallback) {
        // Unlike vanilla, damageability here ignores the unbreakable component, enchantments such
        // as unbreaking never reduce the amount, and no durability criterion fires.
        if (!method_7963() || (player != null && player.method_7337()) || amount == 0) return;
        int damage = method_7919() + amount;
        method_7974(damage);
        if (damage >= method_7936()) {
            class_1792 broken = method_7909();
            method_7934(1);
            // Vanilla leaves the damage value as it is after a break; this stub resets it to 0 for
            // any items left in the stack.
            method_7974(0);
            breakCallback.accept(broken);
        }
    }
    /** damage: on the server side, by a holder wearing or holding it in the slot */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (entity.method_37908() instanceof class_3218 world) {
            // The break callback does nothing here, whereas vanilla sends the holder an
            // equipment-break status for the slot.
            method_7956(amount, world, entity instanceof class_3222 player ? player : null, item -> { });
        }
    }

    /** getEnchantments */
    public class_9304 method_58657() { return method_57825(class_9334.field_49633, class_9304.field_49385); }
    /** addEnchantment */
    public void method_7978(class_6880<class_1887> enchantment, int level) {
        method_57379(class_9334.field_49633, method_58657().with(enchantment, Math.max(level, method_58657().method_57536(enchantment))));
    }

    /** getName */
    public class_2561 method_7964() { return method_7909().method_7848(); }
    /** getTooltip: the name, then the item's lines */
    public java.util.List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        // Vanilla's tooltip also lists enchantments, attribute modifiers and other component
        // lines; this stub gives only the name and the item's own lines.
        java.util.List<class_2561> lines = new java.util.ArrayList<>();
        lines.add(method_7964());
        if (!method_7960()) method_7909().method_7851(this, context, lines, type);
        return lines;
    }

    /** areItemsAndComponentsEqual */
    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && (a.method_7960() && b.method_7960() || a.components.equals(b.components));
    }

    /** encode: {id, count, components (ints), flags (booleans), enchantments}; other component values are not kept */
    public class_2520 method_57358(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", class_7923.field_41178.method_10221(method_7909()).toString());
        nbt.method_10569("count", method_7947());
        class_2487 ints = new class_2487(), flags = new class_2487(), enchantments = new class_2487();
        Map<class_9331<?>, Object> defaults = method_7909().method_57347();
        components.forEach((type, value) -> {
            class_2960 id = class_7923.field_49658.method_10221(type);
            // Removed default components are not recorded, unlike vanilla's component changes, so
            // such a component comes back with its default when the stack is loaded.
            if (id == null || Objects.equals(defaults.get(type), value)) return;
            if (value instanceof Integer i) ints.method_10569(id.toString(), i);
            else if (value instanceof Boolean b) flags.method_10556(id.toString(), b);
        });
        for (class_6880<class_1887> e : method_58657().method_57534()) {
            e.method_40230().ifPresent(key -> enchantments.method_10569(key.method_29177().toString(), method_58657().method_57536(e)));
        }
        nbt.method_10566("components", ints);
        nbt.method_10566("flags", flags);
        nbt.method_10566("enchantments", enchantments);
        return nbt;
    }
    /** fromNbt */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Optional<class_1799> method_57360(class_7225.class_7874 registries, class_2520 element) {
        if (!(element instanceof class_2487 nbt)) return Optional.empty();
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        class_1792 item = id == null ? null : class_7923.field_41178.method_17966(id).orElse(null);
        if (item == null || item == class_1802.field_8162) return Optional.empty();
        class_1799 stack = new class_1799(item, nbt.method_10545("count") ? nbt.method_10550("count") : 1);
        class_2487 ints = nbt.method_10562("components"), flags = nbt.method_10562("flags"), enchantments = nbt.method_10562("enchantments");
        for (String key : ints.method_10541()) {
            class_9331 type = class_7923.field_49658.method_10223(class_2960.method_60654(key));
            if (type != null) stack.method_57379(type, ints.method_10550(key));
        }
        for (String key : flags.method_10541()) {
            class_9331 type = class_7923.field_49658.method_10223(class_2960.method_60654(key));
            if (type != null) stack.method_57379(type, flags.method_10577(key));
        }
        if (registries != null) {
            for (String key : enchantments.method_10541()) {
                registries.method_46759(class_7924.field_41265).flatMap(w -> ((class_7225.class_7226<class_1887>) w)
                        .method_46746(class_5321.method_29179(class_7924.field_41265, class_2960.method_60654(key))))
                        .ifPresent(e -> stack.method_7978((class_6880<class_1887>) e, enchantments.method_10550(key)));
            }
        }
        return Optional.of(stack);
    }

    @Override public String toString() { return method_7947() + " " + method_7909(); }
}
