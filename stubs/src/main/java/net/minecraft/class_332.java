// Stand-in for the game's DrawContext (class_332): paints fills, text and item squares into a headless image.
package net.minecraft;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

public class class_332 {
    private final BufferedImage image;
    private final Graphics2D graphics;
    private final float[] shaderColor = {1, 1, 1, 1};
    private int originX, originY;

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setComposite(AlphaComposite.SrcOver);
        graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 9));
    }

    public BufferedImage image() { return image; }

    public void writePng(File file) throws IOException { ImageIO.write(image, "png", file); }

    /** Moves the origin, as the game translates the matrices. */
    public void translate(int dx, int dy) {
        originX += dx;
        originY += dy;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(tint(color));
        graphics.fillRect(originX + Math.min(x1, x2), originY + Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        // As in the game, a colour with no alpha is drawn opaque.
        graphics.setColor(tint((color & 0xFC000000) == 0 ? color | 0xFF000000 : color));
        graphics.drawString(text, originX + x, originY + y + 8);
        return x + renderer.method_1727(text);
    }

    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(renderer, text.getString(), x, y, color, shadow);
    }

    public void method_51422(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    /** An item is drawn as a 12 by 12 square in a colour of its own. */
    public void method_51427(class_1799 stack, int x, int y) {
        if (stack.method_7960()) return;
        method_25294(x + 2, y + 2, x + 14, y + 14, 0xFF000000 | class_7923.field_41178.getId(stack.getItem()).hashCode() & 0x7F7F7F);
    }

    private Color tint(int argb) {
        return new Color(Math.round((argb >> 16 & 0xFF) * shaderColor[0]), Math.round((argb >> 8 & 0xFF) * shaderColor[1]),
            Math.round((argb & 0xFF) * shaderColor[2]), Math.round((argb >>> 24) * shaderColor[3]));
    }
}
