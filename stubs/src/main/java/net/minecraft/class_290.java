// Stand-in for the game's VertexFormats (class_290): the one format the mod uses.
package net.minecraft;

public final class class_290 {
    public static final class_293 field_1576 = new class_293();

    private class_290() {}
}
