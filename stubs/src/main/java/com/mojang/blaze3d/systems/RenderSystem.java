// Stand-in for Blaze3D's RenderSystem: keeps the render state the mod sets, for the host to read.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.class_5944;

public final class RenderSystem {
    private static class_5944 shader;
    private static boolean depthTest = true;
    private static float lineWidth = 1f;

    public static void setShader(Supplier<class_5944> program) { shader = program.get(); }
    public static class_5944 getShader() { return shader; }
    public static void disableDepthTest() { depthTest = false; }
    public static void enableDepthTest() { depthTest = true; }
    public static boolean isDepthTestEnabled() { return depthTest; }
    public static void lineWidth(float width) { lineWidth = width; }
    public static float getLineWidth() { return lineWidth; }

    private RenderSystem() {}
}
