// Stand-in for the game's Items (class_1802): coal, charcoal and one damageable item (an iron pickaxe), nothing more.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8713 = register("coal", new class_1792.class_1793());
    public static final class_1792 field_8665 = register("charcoal", new class_1792.class_1793());
    public static final class_1792 field_8403 = register("iron_pickaxe", new class_1792.class_1793().maxDamage(250));

    private static class_1792 register(String name, class_1792.class_1793 settings) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", name), new class_1792(settings));
    }

    private class_1802() {}
}
