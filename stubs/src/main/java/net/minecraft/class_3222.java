// Stand-in for Minecraft's ServerPlayerEntity (net.minecraft.server.network.ServerPlayerEntity), not available here.
package net.minecraft;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.server.MinecraftServer;

/** A player on the server. The connection's tick runs playerTick; the host acts through useItem, useOnBlock, releaseUseItem, attack, interact. */
public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public class_3244 field_13987;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, new class_2338(0, 64, 0), 0.0f, name);
        this.field_13995 = server;
    }

    public class_3218 method_51469() { return (class_3218) method_37908(); }
    /** tick: the entity-list tick does nothing more for players; playerTick does the work. */
    @Override public void method_5773() {}
    /** playerTick: the player's full tick (effects, item use, cooldowns, inventory ticks). */
    public void method_14226() { super.method_5773(); }

    /** Using the item in a hand, as ServerPlayerInteractionManager.interactItem does: cooldown check, the item's use, hand update. */
    public class_1269 useItem(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_7357().method_7904(stack.method_7909())) return class_1269.field_5811;
        int count = stack.method_7947();
        class_1271<class_1799> result = stack.method_7909().method_7836(method_37908(), this, hand);
        class_1799 after = result.method_5466();
        if (after != stack || after.method_7947() != count) method_6122(hand, after);
        if (after.method_7960()) method_6122(hand, class_1799.field_8037);
        return result.method_5467();
    }
    /** Right-clicking a block, as ServerPlayerInteractionManager.interactBlock does: unless sneaking with an item, the block's use with the item, then (main hand) its bare use; else the item's useOnBlock. */
    public class_1269 useOnBlock(class_1268 hand, class_3965 hit) {
        class_1937 world = method_37908();
        class_1799 stack = method_5998(hand);
        class_2680 state = world.method_8320(hit.method_17777());
        if (!method_5715() || method_6047().method_7960() && method_6079().method_7960()) {
            class_9062 withItem = state.method_55780(stack, world, this, hand, hit);
            if (withItem.toActionResult().method_23665()) return withItem.toActionResult();
            if (withItem == class_9062.field_47731 && hand == class_1268.field_5808) {
                class_1269 used = state.method_55781(world, this, hit);
                if (used.method_23665()) return used;
            }
        }
        if (stack.method_7960() || method_7357().method_7904(stack.method_7909())) return class_1269.field_5811;
        return stack.method_7909().method_7884(new class_1838(this, hand, hit));
    }
    /**
     * Mining a block out, as ServerPlayerInteractionManager.tryBreakBlock does: not unbreakable ones (hardness -1)
     * outside creative; removed; then, outside creative and when the held tool harvests it, its drops (experience
     * here: loot is not evaluated).
     */
    public boolean breakBlock(class_2338 pos) {
        class_3218 world = method_51469();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215() || !method_7337() && state.method_26214(world, pos) < 0 || !world.method_8650(pos, false)) return false;
        class_1799 tool = method_6047();
        if (!method_7337() && (!state.method_29291() || tool.method_7909().suitableFor(state))) state.method_26180(world, pos, tool, true);
        return true;
    }
    /** Releasing the use key: the used item's onStoppedUsing with the ticks left. */
    public void releaseUseItem() { method_6075(); }
    /** Left-clicking an entity: swing, then PlayerEntity.attack (damage, knockback, the weapon's postHit). */
    public void attack(class_1297 target) {
        method_6104(class_1268.field_5808);
        method_7324(target);
    }
    /** Right-clicking an entity: a mob's interaction (feeding, breeding...). */
    public class_1269 interact(class_1297 target, class_1268 hand) {
        return target instanceof class_1308 mob ? mob.method_5688(this, hand) : class_1269.field_5811;
    }
    /** copyFrom: on respawn the new player takes over inventory (if alive) and copy-on-death attachments. */
    public void method_14203(class_3222 oldPlayer, boolean alive) {
        if (alive) {
            for (int i = 0; i < field_7514.method_5439(); i++) field_7514.method_5447(i, oldPlayer.field_7514.method_5438(i));
            method_6033(oldPlayer.method_6032());
        }
        field_7520 = oldPlayer.field_7520;
        field_7495 = oldPlayer.field_7495;
        field_7510 = oldPlayer.field_7510;
        AttachmentType.copyOnRespawn(oldPlayer, this, alive);
    }
}
