// Stand-in for the game's ClickableWidget (class_339): a box with a message.
package net.minecraft;

public abstract class class_339 {
    protected final int x, y, width, height;
    protected final class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public class_2561 getMessage() { return message; }

    public abstract void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
