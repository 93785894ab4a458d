// Stand-in for Minecraft's AbstractBlock (net.minecraft.block.AbstractBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.Function;
import java.util.function.ToIntFunction;
import org.jetbrains.annotations.Nullable;

public abstract class class_4970 {
    protected final class_4970.class_2251 field_23155;
    protected final boolean field_23159;
    protected final boolean field_23162;
    protected final class_2498 field_23154;
    protected final float field_23160;

    public class_4970(class_4970.class_2251 settings) {
        this.field_23155 = settings;
        this.field_23159 = settings.collidable;
        this.field_23162 = settings.randomTicks;
        this.field_23154 = settings.soundGroup;
        this.field_23160 = settings.resistance;
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    /**
     * This stub's unit codec ignores any encoded settings and always builds the block from fresh
     * default settings, unlike Minecraft's record codec, which decodes the settings field.
     */
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_4970.class_2251, B> blockFromSettings) {
        return MapCodec.unit(() -> blockFromSettings.apply(class_2251.method_9637()));
    }

    public abstract class_1792 method_8389();
    public float method_36555() { return field_23155.hardness; }

    public class_5321<class_52> method_26162() {
        if (field_23155.dropsLike != null) return field_23155.dropsLike.method_26162();
        class_2960 id = field_23155.dropsNothing ? class_2960.method_60656("empty")
                : class_7923.field_41175.method_10221((class_2248) this).method_45138("blocks/");
        return class_5321.method_29179(class_7924.field_50079, id);
    }

    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) { }
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) { }
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) { }
    /** onStacksDropped: after a block is broken and its stacks dropped (experience here) */
    protected void method_9565(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) { }
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { }
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { }
    protected void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) { }
    protected boolean method_9542(class_2680 state) { return field_23162; }
    protected boolean method_9506(class_2680 state) { return false; }
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }

    /**
     * A block whose settings are marked as air gets the empty shape here, while Minecraft's base
     * method always gives the full cube and leaves the empty shape to the air block's own
     * override.
     */
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return field_23155.air ? class_259.method_1073() : class_259.method_1077();
    }

    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return field_23159 ? state.method_26172(world, pos, context) : class_259.method_1073();
    }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; }
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) { return state; }
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) { return state; }
    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
    protected class_3610 method_9545(class_2680 state) { return class_3610.EMPTY; }

    /** net.minecraft.block.AbstractBlock$Settings */
    public static class class_2251 implements Cloneable {
        class_3620 mapColor = class_3620.field_16008;
        boolean collidable = true;
        class_2498 soundGroup = class_2498.field_11544;
        ToIntFunction<class_2680> luminance = state -> 0;
        float resistance;
        float hardness;
        boolean toolRequired;
        boolean randomTicks;
        boolean opaque = true;
        boolean air;
        boolean replaceable;
        boolean solid;
        boolean blockBreakParticles = true;
        boolean dropsNothing;
        @Nullable class_2248 dropsLike;
        class_3619 pistonBehavior = class_3619.field_15974;
        private class_2251() { }
        public static class_4970.class_2251 method_9637() { return new class_2251(); }

        public static class_4970.class_2251 method_9630(class_4970 block) {
            try {
                class_2251 s = (class_2251) block.field_23155.clone();
                s.dropsNothing = false;
                s.dropsLike = null;
                return s;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        public class_4970.class_2251 method_31710(class_3620 color) { mapColor = color; return this; }

        public class_4970.class_2251 method_9634() { collidable = false; opaque = false; return this; }

        public class_4970.class_2251 method_22488() { opaque = false; return this; }

        public class_4970.class_2251 method_9626(class_2498 group) { soundGroup = group; return this; }

        public class_4970.class_2251 method_9631(ToIntFunction<class_2680> function) { luminance = function; return this; }

        public class_4970.class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public class_4970.class_2251 method_9632(float strength) { return method_9629(strength, strength); }

        public class_4970.class_2251 method_9618() { return method_9632(0.0F); }

        public class_4970.class_2251 method_9640() { randomTicks = true; return this; }

        public class_4970.class_2251 method_29292() { toolRequired = true; return this; }

        public class_4970.class_2251 method_42327() { dropsNothing = true; return this; }

        public class_4970.class_2251 method_16228(class_2248 source) { dropsLike = source; return this; }

        public class_4970.class_2251 method_26250() { air = true; return this; }

        public class_4970.class_2251 method_51371() { replaceable = true; return this; }

        public class_4970.class_2251 method_51369() { solid = true; return this; }

        public class_4970.class_2251 method_45477() { blockBreakParticles = false; return this; }

        public class_4970.class_2251 method_50012(class_3619 behavior) { pistonBehavior = behavior; return this; }
    }

    /** net.minecraft.block.AbstractBlock$AbstractBlockState */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        /**
         * The value is computed on the first call and cached, with -1 as the not-yet-computed
         * mark. Minecraft computes it once when the state is built, so here a luminance function
         * runs later.
         */
        private int luminance = -1;
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) { super(block, entries); }
        protected abstract class_2680 method_26233();

        public class_2248 method_26204() { return field_24739; }
        public boolean method_27852(class_2248 block) { return field_24739 == block; }

        public boolean method_26164(class_6862<class_2248> tag) {
            return class_7923.field_41175.method_47983(field_24739).method_40220(tag);
        }

        public int method_26213() {
            if (luminance < 0) luminance = field_24739.field_23155.luminance.applyAsInt(method_26233());
            return luminance;
        }

        public boolean method_26215() { return field_24739.field_23155.air; }
        /** isToolRequired: drops only with a suitable tool */
        public boolean method_29291() { return field_24739.field_23155.toolRequired; }
        public void method_26180(class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) { field_24739.method_9565(method_26233(), world, pos, tool, dropExperience); }
        public boolean method_45474() { return field_24739.field_23155.replaceable; }
        public boolean method_26225() { return field_24739.field_23155.opaque; }
        public boolean method_31709() { return field_24739 instanceof class_2343; }
        public float method_26214(class_1922 world, class_2338 pos) { return field_24739.field_23155.hardness; }

        public class_3610 method_26227() { return field_24739.method_9545(method_26233()); }

        public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 context) { return field_24739.method_9530(method_26233(), world, pos, context); }

        public class_265 method_26220(class_1922 world, class_2338 pos) { return method_26194(world, pos, class_3726.method_16194()); }

        public class_265 method_26194(class_1922 world, class_2338 pos, class_3726 context) { return field_24739.method_9549(method_26233(), world, pos, context); }

        public boolean method_26212(class_1922 world, class_2338 pos) {
            return field_24739.field_23155.opaque && method_26206(world, pos, class_2350.field_11036);
        }

        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) {
            // The direction argument is ignored. The result is true only when the collision shape
            // is the very full-cube instance, so all six faces are judged alike. Minecraft instead
            // tests whether the named face of the shape is a full square.
            return method_26220(world, pos) == class_259.method_1077();
        }

        public boolean method_26184(class_4538 world, class_2338 pos) { return field_24739.method_9558(method_26233(), world, pos); }

        public class_2680 method_26186(class_2470 rotation) { return field_24739.method_9598(method_26233(), rotation); }
        public boolean method_26229() { return field_24739.method_9542(method_26233()); }
        public void method_26199(class_3218 world, class_2338 pos, class_5819 random) { field_24739.method_9514(method_26233(), world, pos, random); }
        public void method_26202(class_3218 world, class_2338 pos, class_5819 random) { field_24739.method_9588(method_26233(), world, pos, random); }
        public void method_26182(class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) { field_24739.method_9615(method_26233(), world, pos, oldState, notify); }
        public void method_26197(class_1937 world, class_2338 pos, class_2680 newState, boolean moved) { field_24739.method_9536(method_26233(), world, pos, newState, moved); }

        public void method_26181(class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
            field_24739.method_9612(method_26233(), world, pos, sourceBlock, sourcePos, notify);
        }

        public void method_26175(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) {
            field_24739.method_19286(world, state, hit, projectile);
        }

        public int method_26195(class_1922 world, class_2338 pos, class_2350 direction) { return field_24739.method_9524(method_26233(), world, pos, direction); }
        public int method_26203(class_1922 world, class_2338 pos, class_2350 direction) { return field_24739.method_9603(method_26233(), world, pos, direction); }

        public class_9062 method_55780(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
            return field_24739.method_55765(stack, method_26233(), world, hit.method_17777(), player, hand, hit);
        }

        public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
            return field_24739.method_55766(method_26233(), world, hit.method_17777(), player, hit);
        }
    }
}
