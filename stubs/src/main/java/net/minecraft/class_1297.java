// Stand-in for the game's Entity (class_1297): holds only what the mod and the host call.
package net.minecraft;

public abstract class class_1297 {
    public boolean field_5960;
    public int field_6012;
    protected final class_2945 field_6011;
    private final class_1299<?> type;
    private final class_1937 world;
    private class_243 pos = new class_243(0, 0, 0);
    private boolean removed;
    private boolean noGravity;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_6011 = new class_2945(this);
        method_5693();
    }

    /**
     * Ticking does nothing in this stub, unlike the game's Entity, whose tick runs its base tick.
     */
    public void method_5773() {}

    public class_1937 method_37908() { return world; }

    public class_1299<?> getType() { return type; }

    public void method_31472() { removed = true; }

    public boolean method_31481() { return removed; }

    protected abstract void method_5693();

    protected abstract void method_5749(class_2487 nbt);

    protected abstract void method_5652(class_2487 nbt);

    public class_243 method_19538() { return pos; }

    public void method_33574(class_243 pos) { this.pos = pos; }

    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }

    public boolean hasNoGravity() { return noGravity; }

    public class_238 method_5829() {
        class_243 p = method_19538();
        double half = type.dimensions().width / 2.0;
        return new class_238(p.field_1352 - half, p.field_1351, p.field_1350 - half,
            p.field_1352 + half, p.field_1351 + type.dimensions().height, p.field_1350 + half);
    }

    public class_2338 method_24515() {
        class_243 p = method_19538();
        return new class_2338((int) Math.floor(p.field_1352), (int) Math.floor(p.field_1351), (int) Math.floor(p.field_1350));
    }

    /** Writes the position and the entity's own data, as the game saves an entity. */
    public class_2487 writeNbt(class_2487 nbt) {
        // Position is saved as three separate doubles, whereas the game writes one Pos list along
        // with motion, rotation and a UUID.
        nbt.putDouble("PosX", pos.field_1352);
        nbt.putDouble("PosY", pos.field_1351);
        nbt.putDouble("PosZ", pos.field_1350);
        method_5652(nbt);
        return nbt;
    }

    public void readNbt(class_2487 nbt) {
        method_33574(new class_243(nbt.getDouble("PosX"), nbt.getDouble("PosY"), nbt.getDouble("PosZ")));
        method_5749(nbt);
    }
}
