// Stand-in for the game's TrackedDataHandlerRegistry (class_2943): the two handlers the mod uses.
package net.minecraft;

public final class class_2943 {
    public static final class_2941<Boolean> field_13323 = new class_2941<>();
    public static final class_2941<Integer> field_13327 = new class_2941<>();

    private class_2943() {}
}
