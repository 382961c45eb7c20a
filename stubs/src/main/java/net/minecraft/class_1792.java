// Stand-in for the game's Item (class_1792) and its Settings: holds only what the mod and the host call.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    private final int maxCount;
    private final int maxDamage;

    /**
     * Of the settings the game's Item reads, only the stack size and the durability are kept here.
     */
    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
    }

    @Override
    public class_1792 method_8389() { return this; }

    public int getMaxCount() { return maxCount; }

    public int getMaxDamage() { return maxDamage; }

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {}

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    /**
     * Unlike the game's Item.use, which lets food be eaten, this always passes with the hand's
     * stack, as the game does for other items.
     */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        return class_1271.method_22430(player.method_5998(hand));
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {}

    public class_1799 method_7854() { return new class_1799(this); }

    public static class class_1793 {
        protected int maxCount = 64;
        protected int maxDamage;

        /** A damageable item stacks to one. */
        public class_1793 maxDamage(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }
    }
}
