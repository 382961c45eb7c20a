// Stand-in for the game's AbstractBlock (class_4970) and its Settings: holds only what the mod and the host call.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) { this.settings = settings; }

    public class_2251 getSettings() { return settings; }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** As the game does, the block entity goes once another block stands here. */
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // No check that the old state has a block entity, which the game makes first.
        if (newState.method_26204() != this) world.removeBlockEntity(pos);
    }

    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {}

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        return class_2248.method_9541(0, 0, 0, 16, 16, 16);
    }

    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        // Always the outline shape: the stub lacks the game's collidable setting, which otherwise
        // yields an empty shape.
        return method_9530(state, world, pos, ctx);
    }

    public boolean method_9506(class_2680 state) { return false; }

    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }

    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {}

    public static class class_2251 {
        protected float hardness;
        protected boolean opaque = true;
        protected ToIntFunction<class_2680> luminance = state -> 0;

        public class_2251() {}

        protected class_2251(class_2251 other) {
            this.hardness = other.hardness;
            this.opaque = other.opaque;
            this.luminance = other.luminance;
        }
    }
}
