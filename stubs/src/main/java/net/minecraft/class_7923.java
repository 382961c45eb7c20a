// Stand-in for the game's Registries (class_7923): holds only the registries the mod and the host use.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>();
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();
    public static final class_2378<class_1761> field_44687 = new class_2378<>();
    /** Screen handler types, filled by Fabric's ScreenHandlerRegistry. */
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>();

    private class_7923() {}
}
