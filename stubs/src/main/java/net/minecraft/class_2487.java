// Stand-in for Minecraft's NbtCompound (net.minecraft.nbt.NbtCompound), not available here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520 {
    /**
     * Keys keep insertion order, so key iteration and toString follow put order. The public
     * class's hash map promises no order.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public byte method_10711() { return COMPOUND_TYPE; }
    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
        return copy;
    }
    public class_2520 method_10707() { return method_10553(); }

    /**
     * A null value is stored as is, whereas the public put throws IllegalArgumentException on
     * null.
     */
    public class_2520 method_10566(String key, class_2520 value) { return entries.put(key, value); }
    public void method_10567(String key, byte value) { entries.put(key, new class_2514(BYTE_TYPE, value)); }
    public void method_10569(String key, int value) { entries.put(key, new class_2514(INT_TYPE, value)); }
    public void method_10544(String key, long value) { entries.put(key, new class_2514(LONG_TYPE, value)); }
    public void method_10548(String key, float value) { entries.put(key, new class_2514(FLOAT_TYPE, value)); }
    public void method_10549(String key, double value) { entries.put(key, new class_2514(DOUBLE_TYPE, value)); }
    public void method_10556(String key, boolean value) { method_10567(key, (byte) (value ? 1 : 0)); }
    public void method_10582(String key, String value) { entries.put(key, new class_2519(value)); }
    public void method_10539(String key, int[] value) { entries.put(key, new class_2495(value)); }
    public void method_25927(String key, UUID uuid) {
        long m = uuid.getMostSignificantBits(), l = uuid.getLeastSignificantBits();
        method_10539(key, new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }

    public class_2520 method_10580(String key) { return entries.get(key); }
    public boolean method_10545(String key) { return entries.containsKey(key); }
    public Set<String> method_10541() { return entries.keySet(); }
    public boolean method_33133() { return entries.isEmpty(); }

    private Number number(String key) { return entries.get(key) instanceof class_2514 n ? n.method_10702() : 0; }
    public byte method_10571(String key) { return number(key).byteValue(); }
    public int method_10550(String key) { return number(key).intValue(); }
    public long method_10537(String key) { return number(key).longValue(); }
    public float method_10583(String key) { return number(key).floatValue(); }
    public double method_10574(String key) { return number(key).doubleValue(); }
    public boolean method_10577(String key) { return method_10571(key) != 0; }
    public String method_10558(String key) { return entries.get(key) instanceof class_2519 s ? s.value() : ""; }
    public int[] method_10561(String key) { return entries.get(key) instanceof class_2495 a ? a.method_10588() : new int[0]; }
    public UUID method_25926(String key) {
        int[] a = method_10561(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }
    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

    @Override public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }
    @Override public int hashCode() { return entries.hashCode(); }
    /**
     * Prints the Java map form, such as {a=1}, not the SNBT text {a:1b}-style that the public
     * class gives.
     */
    @Override public String toString() { return entries.toString(); }
}
