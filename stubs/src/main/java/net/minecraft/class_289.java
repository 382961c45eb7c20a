// Stand-in for the game's Tessellator (class_289): one buffer; a draw keeps what was drawn for the host to read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_289 {
    private static final class_289 INSTANCE = new class_289();

    private final class_287 buffer = new class_287();
    public List<class_287.Vertex> drawn = new ArrayList<>();

    public static class_289 method_1348() { return INSTANCE; }

    public class_287 method_1349() { return buffer; }

    public void method_1350() { drawn = new ArrayList<>(buffer.vertices); }
}
