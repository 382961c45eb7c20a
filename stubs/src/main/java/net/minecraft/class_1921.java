// Stand-in for the game's RenderLayer (class_1921): the one layer the mod asks for.
package net.minecraft;

public final class class_1921 {
    private static final class_1921 LAYER = new class_1921();

    public static class_1921 method_49047() { return LAYER; }

    private class_1921() {}
}
