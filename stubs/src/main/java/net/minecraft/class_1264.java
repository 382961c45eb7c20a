// Stand-in for the game's ItemScatterer (class_1264): drops land in the world's drops list.
package net.minecraft;

public final class class_1264 {
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        if (stack.method_7960()) return;
        world.drops.add(stack.method_7972());
        stack.setCount(0);
    }

    public static void method_17349(class_1937 world, class_2338 pos, class_2371<class_1799> stacks) {
        for (class_1799 stack : stacks) method_5449(world, pos.x(), pos.y(), pos.z(), stack);
    }

    private class_1264() {}
}
