// Stand-in for Minecraft's DamageSources (net.minecraft.entity.damage.DamageSources), not available here.
package net.minecraft;

/** Makes damage sources from the damage type registry; a vanilla type the registry lacks stands on its own. */
public class class_8109 {
    private final class_2378<class_8110> registry;

    public class_8109(class_5455 registryManager) {
        class_2378<class_8110> r = null;
        try { r = registryManager.method_30530(class_7924.field_42534); } catch (RuntimeException ignored) { }
        this.registry = r;
    }

    private class_6880<class_8110> entry(String id) {
        class_5321<class_8110> key = class_5321.method_29179(class_7924.field_42534, class_2960.method_60656(id));
        if (registry != null) {
            var found = registry.method_40264(key);
            if (found.isPresent()) return found.get();
        }
        // Unlike Minecraft, whose lookup throws for a missing type, the stub makes a standalone
        // entry with exhaustion 0.1, even for generic, fall and wither, which vanilla gives 0.0.
        return class_6880.method_40223(new class_8110(id.equals("player_attack") ? "player" : id.equals("mob_attack") ? "mob" : id, 0.1f));
    }
    public class_1282 method_48830() { return new class_1282(entry("generic")); }
    public class_1282 method_48827() { return new class_1282(entry("fall")); }
    public class_1282 method_48831() { return new class_1282(entry("wither")); }
    public class_1282 method_48812(class_1309 attacker) { return new class_1282(entry("mob_attack"), attacker); }
    public class_1282 method_48802(class_1657 attacker) { return new class_1282(entry("player_attack"), attacker); }
    public class_1282 method_48811(class_1297 source, class_1297 attacker) { return new class_1282(entry("thrown"), source, attacker); }
}
