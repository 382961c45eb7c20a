// Stand-in for the game's Blocks (class_2246): only air and the blocks the mod copies settings from.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248(settings(0f, false));
    public static final class_2248 field_10085 = new class_2248(settings(5f, true));
    public static final class_2248 field_10033 = new class_2248(settings(0.3f, false));

    private static class_4970.class_2251 settings(float hardness, boolean opaque) {
        class_4970.class_2251 settings = new class_4970.class_2251();
        settings.hardness = hardness;
        settings.opaque = opaque;
        return settings;
    }

    private class_2246() {}
}
