// Stand-in for the game's MathHelper (class_3532): holds only what the mod calls.
package net.minecraft;

public final class class_3532 {
    public static float method_15355(float value) { return (float) Math.sqrt(value); }

    private class_3532() {}
}
