/*
 * Shows a small panel where the player edits a breaker's trip threshold in amperes and sends it to
 * the server. Setup builds a text field and a Confirm button. Each frame, rendering first copies
 * the handler's current threshold into the field, once per field, and then lets the parent draw
 * the background, widgets and title. Confirm parses the field and sends the value as one float on
 * the breaker_set_threshold channel. It then closes the screen.
 */
package fr.belveza.mineelec.client;

import fr.belveza.mineelec.block.BreakerScreenHandler;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1661;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_465;

public class BreakerScreen extends class_465<BreakerScreenHandler> {

    /**
     * Channel id that the receiving side must register to read the single float written by
     * sendThreshold.
     */
    public static final class_2960 PACKET_SET_THRESHOLD =
            new class_2960("mineelec", "breaker_set_threshold");

    private static final int C_BG     = 0xFF2B2B2B;
    private static final int C_PANEL  = 0xFF3A3A3A;
    private static final int C_BORDER = 0xFF555555;
    private static final int C_TITLE  = 0xFFFFCC00;
    private static final int C_LABEL  = 0xFFAAAAAA;

    private class_342 thresholdField;
    private boolean dataLoaded = false;

    public BreakerScreen(BreakerScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // Panel size of 176 by 100 pixels. The fixed offsets below assume these bounds.
        this.field_2792  = 176;
        this.field_2779 = 100;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Centres the title by splitting the spare width evenly. For example, a 66-pixel-wide
        // title gets x = (176 - 66) / 2 = 55.
        this.field_25267 = (this.field_2792 - this.field_22793.method_1727("Disjoncteur")) / 2;
        this.field_25268 = 6;

        int fx = this.field_2776 + 68;
        int fy = this.field_2800 + 30;
        this.thresholdField = new class_342(this.field_22793,
                fx, fy, 60, 16, class_2561.method_43470("Seuil"));
        // Allows at most six characters, so 1234.5 fits but 1000.25 cannot be typed.
        this.thresholdField.method_1880(6);
        // This placeholder does not parse as a number, so confirming before the real value arrives
        // sends nothing.
        this.thresholdField.method_1852("...");
        // A new field (as on a resize) is filled again by the next render pass.
        this.dataLoaded = false;
        this.thresholdField.method_1868(0xFFFFFF);
        this.method_37063(this.thresholdField);

        // The 80-pixel button starts at 48, so its centre is at 88, the middle of the 176-pixel
        // panel.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Confirmer"), btn -> sendThreshold())
                .method_46434(this.field_2776 + 48, this.field_2800 + 55, 80, 16).method_46431());
    }

    private void sendThreshold() {
        try {
            // Text that is not a float, including the placeholder, throws and is swallowed below,
            // and the screen stays open.
            float val = Float.parseFloat(this.thresholdField.method_1882().trim());
            // Zero and negative thresholds are dropped without any feedback.
            if (val <= 0) return;
            class_2540 buf = PacketByteBufs.create();
            buf.writeFloat(val);
            ClientPlayNetworking.send(PACKET_SET_THRESHOLD, buf);
            // The screen closes only after a packet has been sent.
            this.method_25419();
        } catch (NumberFormatException ignored) {}
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        int ox = this.field_2776;
        int oy = this.field_2800;
        context.method_25294(ox, oy, ox + this.field_2792, oy + this.field_2779, C_BG);
        drawBorder(context, ox, oy, this.field_2792, this.field_2779, C_BORDER);
        // Inner panel from 7,17 to 169,50, which is 162 by 33, the same size passed to the border
        // call.
        context.method_25294(ox + 7, oy + 17, ox + 169, oy + 50, C_PANEL);
        drawBorder(context, ox + 7, oy + 17, 162, 33, C_BORDER);
        context.method_51433(this.field_22793, "Seuil (A) :", ox + 14, oy + 35, C_LABEL, false);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Fill the field once the handler has received the current threshold
        if (!dataLoaded && this.field_2797.getTripCurrent() > 0) {
            this.thresholdField.method_1852(String.valueOf(this.field_2797.getTripCurrent()));
            // Set once per field, so later frames don't overwrite what the player is typing.
            dataLoaded = true;
        }
        method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51433(this.field_22793, "Disjoncteur", this.field_25267, this.field_25268, C_TITLE, false);
    }

    /**
     * Paints four one-pixel strips along the inside edges of the w by h box. The border covers x
     * to x+w-1 and does not enlarge the box.
     */
    private void drawBorder(class_332 ctx, int x, int y, int w, int h, int color) {
        ctx.method_25294(x, y, x + w, y + 1, color);
        ctx.method_25294(x, y + h - 1, x + w, y + h, color);
        ctx.method_25294(x, y, x + 1, y + h, color);
        ctx.method_25294(x + w - 1, y, x + w, y + h, color);
    }
}
