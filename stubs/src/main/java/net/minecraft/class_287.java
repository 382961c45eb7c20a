// Stand-in for the game's BufferBuilder (class_287): records the vertices (position, colour) it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector4f;

public class class_287 implements class_4588 {
    public record Vertex(float x, float y, float z, float red, float green, float blue, float alpha) {}

    public final List<Vertex> vertices = new ArrayList<>();
    public class_293.class_5596 drawMode;
    private final Vector4f position = new Vector4f();
    private final float[] color = {1, 1, 1, 1};

    /**
     * Restarting here just clears; the game throws if a build is already under way.
     */
    public void method_1328(class_293.class_5596 drawMode, class_293 format) {
        this.drawMode = drawMode;
        vertices.clear();
    }

    @Override
    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        matrix.transform(position.set(x, y, z, 1));
        return this;
    }

    @Override
    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        color[0] = red;
        color[1] = green;
        color[2] = blue;
        color[3] = alpha;
        return this;
    }

    /**
     * The normal is ignored here; the game stores it with the vertex.
     */
    @Override
    public class_4588 method_23763(Matrix3f matrix, float x, float y, float z) { return this; }

    @Override
    public void method_1344() {
        vertices.add(new Vertex(position.x, position.y, position.z, color[0], color[1], color[2], color[3]));
    }
}
