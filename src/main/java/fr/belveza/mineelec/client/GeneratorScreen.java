/*
 * Draws the generator's container view from filled rectangles: a bevelled grey panel, two fuel
 * slots, a flame gauge and 27 inventory slots plus 9 hotbar slots. An empty fuel slot shows a
 * faint item icon as a hint. The flame height is read from the handler's burn progress on every
 * background pass. Setup places the title and inventory label. Rendering draws the screen
 * background, lets the parent run the background and label callbacks, then draws tooltips.
 */
package fr.belveza.mineelec.client;

import fr.belveza.mineelec.block.GeneratorScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;

public class GeneratorScreen extends class_465<GeneratorScreenHandler> {
    private static final int BG = 0xFFC6C6C6;
    private static final int SHADOW_DARK = 0xFF555555;
    private static final int SHADOW_MED = 0xFF888888;
    private static final int SHADOW_LITE = 0xFFFFFFFF;
    private static final int SLOT_BG = 0xFF8B8B8B;
    private static final int FLAME = 0xFFFF8C00;

    public GeneratorScreen(GeneratorScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.field_2792 = 176;
        // 133 pixels tall, which leaves room for the fuel row, the separator and four slot rows,
        // the last ending at 109 + 17.
        this.field_2779 = 133;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Centres the title on its rendered width. For example, a 60-pixel title starts at x 58.
        this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;
        this.field_25268 = 6;
        // Inventory label sits 94 pixels above the bottom, at y 39, just above the separator at
        // 44.
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        int ox = this.field_2776;
        int oy = this.field_2800;

        context.method_25294(ox, oy, ox + this.field_2792, oy + this.field_2779, BG);
        // Bevel: light top and left edges come first. Dark bottom and right edges are drawn after,
        // so they take the top-right and bottom-left corner pixels. Then an inner ring one pixel
        // in gets medium top and left edges and light bottom and right edges.
        context.method_25294(ox, oy, ox + this.field_2792, oy + 1, SHADOW_LITE);
        context.method_25294(ox, oy, ox + 1, oy + this.field_2779, SHADOW_LITE);
        context.method_25294(ox, oy + this.field_2779 - 1, ox + this.field_2792, oy + this.field_2779, SHADOW_DARK);
        context.method_25294(ox + this.field_2792 - 1, oy, ox + this.field_2792, oy + this.field_2779, SHADOW_DARK);
        context.method_25294(ox + 1, oy + 1, ox + this.field_2792 - 1, oy + 2, SHADOW_MED);
        context.method_25294(ox + 1, oy + 1, ox + 2, oy + this.field_2779 - 1, SHADOW_MED);
        context.method_25294(ox + 1, oy + this.field_2779 - 2, ox + this.field_2792 - 1, oy + this.field_2779 - 1, SHADOW_LITE);
        context.method_25294(ox + this.field_2792 - 2, oy + 1, ox + this.field_2792 - 1, oy + this.field_2779 - 1, SHADOW_LITE);

        // The two fuel slots are 18 pixels apart: a 16-pixel slot plus a one-pixel frame on each
        // side.
        drawVanillaSlot(context, ox + 71, oy + 20);
        drawVanillaSlot(context, ox + 89, oy + 20);

        // Checks handler slots 0 and 1, which pair with the frames drawn at x 71 and 89. The hint
        // is drawn only while that slot's stack is empty.
        if (this.field_2797.field_7761.get(0).method_7677().method_7960()) {
            drawGhostedCoal(context, ox + 71, oy + 20);
        }
        if (this.field_2797.field_7761.get(1).method_7677().method_7960()) {
            drawGhostedCoal(context, ox + 89, oy + 20);
        }

        // Flame left of the fuel slots, 0 to 13 px high, shrinking from the top as the burn ends.
        int flame = this.field_2797.getBurnProgress();
        // The bar spans x 52 to 66 and grows upward from y 35. A progress of 7 fills rows 28 to
        // 34.
        context.method_25294(ox + 52, oy + 35 - flame, ox + 66, oy + 35, FLAME);

        // Two-pixel groove, dark row over light row, separating the machine area from the
        // inventory.
        context.method_25294(ox + 7, oy + 44, ox + 169, oy + 45, SHADOW_DARK);
        context.method_25294(ox + 7, oy + 45, ox + 169, oy + 46, SHADOW_LITE);

        // Main inventory: 3 rows of 9 slots on an 18-pixel grid starting at 8,51, so the last row
        // sits at y 87.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                drawVanillaSlot(context, ox + 8 + col * 18, oy + 51 + row * 18);
            }
        }

        // Hotbar at y 109, 4 pixels lower than a fourth grid row would be (105).
        for (int col = 0; col < 9; ++col) {
            drawVanillaSlot(context, ox + 8 + col * 18, oy + 109);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0x404040, false);
        context.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0x404040, false);
    }

    /**
     * Draws a sunken 16 by 16 slot. The dark frame sits one pixel outside the top and left. The
     * light frame covers the bottom and right, and its strips run to x+17 and y+17, so it owns the
     * bottom-right corner.
     */
    private void drawVanillaSlot(class_332 context, int x, int y) {
        context.method_25294(x, y, x + 16, y + 16, SLOT_BG);
        context.method_25294(x - 1, y - 1, x + 16, y, SHADOW_DARK);
        context.method_25294(x - 1, y - 1, x, y + 16, SHADOW_DARK);
        context.method_25294(x - 1, y + 16, x + 17, y + 17, SHADOW_LITE);
        context.method_25294(x + 16, y - 1, x + 17, y + 17, SHADOW_LITE);
    }

    private void drawGhostedCoal(class_332 context, int x, int y) {
        // Tints the following item draw to 30% opacity. The colour must be reset to opaque
        // afterwards, or later draws would stay translucent.
        context.method_51422(1.0f, 1.0f, 1.0f, 0.3f);
        context.method_51427(class_1802.field_8713.method_7854(), x, y);
        context.method_51422(1.0f, 1.0f, 1.0f, 1.0f);
    }
}
