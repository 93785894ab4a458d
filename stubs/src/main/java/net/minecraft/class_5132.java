// Stand-in for Minecraft's DefaultAttributeContainer (net.minecraft.entity.attribute.DefaultAttributeContainer), not available here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** The base attribute values of an entity type. */
public class class_5132 {
    /**
     * Only bare base values are kept here, where Minecraft's container holds attribute instances,
     * so no modifiers exist in this stub.
     */
    private final Map<class_6880<class_1320>, Double> values;

    class_5132(Map<class_6880<class_1320>, Double> values) { this.values = Map.copyOf(values); }

    public static class_5133 method_26861() { return new class_5133(); }
    public double method_26864(class_6880<class_1320> attribute) {
        Double v = values.get(attribute);
        if (v == null) throw new IllegalArgumentException("Can't find attribute " + attribute.method_55840());
        return v;
    }
    public boolean method_27310(class_6880<class_1320> attribute) { return values.containsKey(attribute); }

    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> values = new HashMap<>();

        public class_5133 method_26867(class_6880<class_1320> attribute) { values.put(attribute, attribute.comp_349().method_6169()); return this; }
        public class_5133 method_26868(class_6880<class_1320> attribute, double base) { values.put(attribute, base); return this; }
        public class_5132 method_26866() { return new class_5132(values); }
    }
}
