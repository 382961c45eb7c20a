// Stand-in for the game's Screen (class_437): holds only what the mod and the host call.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected class_310 client;
    protected class_327 field_22793;
    protected final class_2561 field_22785;
    public int width, height;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) { this.field_22785 = title; }

    public final void init(class_310 client, int width, int height) {
        this.client = client;
        this.field_22793 = client.textRenderer;
        this.width = width;
        this.height = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {}

    public List<class_339> children() { return children; }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) child.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Always one flat fill here, while the game's background depends on whether a world is loaded.
     */
    public void method_25420(class_332 context) { context.method_25294(0, 0, width, height, 0xC0101010); }

    public void method_25419() { client.setScreen(null); }
}
