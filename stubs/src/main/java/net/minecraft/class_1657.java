// Stand-in for the game's PlayerEntity (class_1657): inventory, hands, look, sneaking and the messages it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1297 {
    private final class_1661 inventory = new class_1661(this);
    public class_1703 field_7512;
    private boolean sneaking;
    private class_243 look = new class_243(0, 0, 1);
    public final List<class_2561> chatMessages = new ArrayList<>();
    public final List<class_2561> overlayMessages = new ArrayList<>();

    protected class_1657(class_1937 world) { super(class_1299.PLAYER, world); }

    public class_1661 method_31548() { return inventory; }

    public class_1799 method_5998(class_1268 hand) {
        class_1661 inv = method_31548();
        return hand == class_1268.field_5808 ? inv.main.get(inv.selectedSlot) : inv.offHand.get(0);
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        class_1661 inv = method_31548();
        if (hand == class_1268.field_5808) inv.main.set(inv.selectedSlot, stack);
        else inv.offHand.set(0, stack);
    }

    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }

    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }

    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? overlayMessages : chatMessages).add(message);
    }

    /** A player off the server opens nothing; class_3222 does the work. */
    public void method_17355(class_3908 factory) {}

    public boolean method_5715() { return sneaking; }

    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

    /**
     * Eye height stays 1.62 even while sneaking, whereas the game lowers it.
     */
    public class_243 method_33571() { return method_19538().method_1019(new class_243(0, 1.62, 0)); }

    /**
     * Ignores tickDelta and returns the stored direction, whereas the game derives it from pitch
     * and yaw, interpolated over the tick.
     */
    public class_243 method_5828(float tickDelta) { return look; }

    public void setLook(class_243 direction) { this.look = direction.method_1029(); }

    @Override protected void method_5693() {}
    @Override protected void method_5749(class_2487 nbt) {}
    @Override protected void method_5652(class_2487 nbt) {}
}
