// Stand-in for the game's GameRenderer (class_757): the one shader the mod asks for.
package net.minecraft;

public final class class_757 {
    private static final class_5944 POSITION_COLOR = new class_5944("position_color");

    public static class_5944 method_34540() { return POSITION_COLOR; }

    private class_757() {}
}
