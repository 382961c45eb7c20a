/*
 * Represents a wire between two block positions as an entity that ignores block collision and
 * carries an on/off flag plus voltage, current and resistance readings. These values live in
 * tracked entity data and are saved to and loaded from NBT under fixed keys. The endpoints and the
 * length are also cached in fields. On the server, the cable checks both ends every 20 ticks and
 * removes itself when either block is not one of the accepted electrical blocks. Electrical values
 * go through float setters that store hundredths.
 */
package fr.belveza.mineelec.entity;

import fr.belveza.mineelec.block.ModBlocks;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

public class CableEntity extends class_1297 {

    /**
     * Ten tracked values: the flag, six endpoint coordinates and three electrical readings stored
     * as integers.
     */
    private static final class_2940<Boolean> POWERED     = class_2945.method_12791(CableEntity.class, class_2943.field_13323);
    private static final class_2940<Integer> FROM_X      = class_2945.method_12791(CableEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> FROM_Y      = class_2945.method_12791(CableEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> FROM_Z      = class_2945.method_12791(CableEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> TO_X        = class_2945.method_12791(CableEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> TO_Y        = class_2945.method_12791(CableEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> TO_Z        = class_2945.method_12791(CableEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> VOLTAGE     = class_2945.method_12791(CableEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> CURRENT     = class_2945.method_12791(CableEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> RESISTANCE  = class_2945.method_12791(CableEntity.class, class_2943.field_13327);

    /**
     * Cached endpoints are built lazily from tracked data. Only setFrom and setTo replace them.
     */
    private class_2338 cachedFrom;
    private class_2338 cachedTo;
    /**
     * A negative value means the length is not yet computed, and getLength recomputes it.
     */
    private float cachedLength = -1f;

    public CableEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.field_5960 = true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Runs only on the server and only when the age is a multiple of 20. At 20 ticks per
        // second, the block lookups happen once per second instead of every tick.
        if (!this.method_37908().field_9236 && this.field_6012 % 20 == 0) {
            if (!bothEndsConnectable()) method_31472();
        }
    }

    private boolean bothEndsConnectable() {
        return isConnectable(getFrom()) && isConnectable(getTo());
    }

    /**
     * Compares exact block identity against the ten listed blocks. Any other block, including air,
     * makes that end unconnectable.
     */
    private boolean isConnectable(class_2338 pos) {
        class_2248 block = this.method_37908().method_8320(pos).method_26204();
        return block == ModBlocks.GENERATOR
            || block == ModBlocks.SWITCH
            || block == ModBlocks.LAMP
            || block == ModBlocks.SOLAR_PANEL
            || block == ModBlocks.BATTERY
            || block == ModBlocks.RELAY
            || block == ModBlocks.ALARM
            || block == ModBlocks.CHARGER
            || block == ModBlocks.RS_ADAPTER
            || block == ModBlocks.BREAKER;
    }

    @Override
    protected void method_5693() {
        // Every value starts at zero or false, so an unset cable runs from the origin to the
        // origin.
        this.field_6011.method_12784(POWERED,    false);
        this.field_6011.method_12784(FROM_X,     0);
        this.field_6011.method_12784(FROM_Y,     0);
        this.field_6011.method_12784(FROM_Z,     0);
        this.field_6011.method_12784(TO_X,       0);
        this.field_6011.method_12784(TO_Y,       0);
        this.field_6011.method_12784(TO_Z,       0);
        this.field_6011.method_12784(VOLTAGE,    0);
        this.field_6011.method_12784(CURRENT,    0);
        this.field_6011.method_12784(RESISTANCE, 0);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        // Endpoints go through the setters so the cached positions and length are refreshed along
        // with the tracked data. A missing NBT key reads as 0, which places that coordinate at
        // zero.
        setFrom(new class_2338(nbt.method_10550("fromX"), nbt.method_10550("fromY"), nbt.method_10550("fromZ")));
        setTo(new class_2338(nbt.method_10550("toX"), nbt.method_10550("toY"), nbt.method_10550("toZ")));
        this.field_6011.method_12778(POWERED,    nbt.method_10577("powered"));
        // The stored hundredths are copied straight into tracked data rather than through
        // setVoltage, so no second scaling by 100 happens.
        this.field_6011.method_12778(VOLTAGE,    nbt.method_10550("voltage"));
        this.field_6011.method_12778(CURRENT,    nbt.method_10550("current"));
        this.field_6011.method_12778(RESISTANCE, nbt.method_10550("resistance"));
    }

    @Override
    public void method_5652(class_2487 nbt) {
        class_2338 from = getFrom(), to = getTo();
        nbt.method_10569("fromX", from.method_10263()); nbt.method_10569("fromY", from.method_10264()); nbt.method_10569("fromZ", from.method_10260());
        nbt.method_10569("toX",   to.method_10263());   nbt.method_10569("toY",   to.method_10264());   nbt.method_10569("toZ",   to.method_10260());
        nbt.method_10556("powered",   this.field_6011.method_12789(POWERED));
        // Written as the raw hundredths, matching how the read side copies them back.
        nbt.method_10569("voltage",       this.field_6011.method_12789(VOLTAGE));
        nbt.method_10569("current",       this.field_6011.method_12789(CURRENT));
        nbt.method_10569("resistance",    this.field_6011.method_12789(RESISTANCE));
    }

    public void setFrom(class_2338 pos) {
        this.field_6011.method_12778(FROM_X, pos.method_10263());
        this.field_6011.method_12778(FROM_Y, pos.method_10264());
        this.field_6011.method_12778(FROM_Z, pos.method_10260());
        // The given position object becomes the cache. The length is invalidated because an
        // endpoint changed.
        this.cachedFrom = pos;
        this.cachedLength = -1f;
    }

    public void setTo(class_2338 pos) {
        this.field_6011.method_12778(TO_X, pos.method_10263());
        this.field_6011.method_12778(TO_Y, pos.method_10264());
        this.field_6011.method_12778(TO_Z, pos.method_10260());
        this.cachedTo = pos;
        this.cachedLength = -1f;
    }

    public class_2338 getFrom() {
        // Filled from the tracked coordinates only on first use. Later tracked changes that do not
        // go through setFrom leave this cache as it was.
        if (cachedFrom == null) {
            cachedFrom = new class_2338(
                this.field_6011.method_12789(FROM_X), this.field_6011.method_12789(FROM_Y), this.field_6011.method_12789(FROM_Z));
        }
        return cachedFrom;
    }

    public class_2338 getTo() {
        if (cachedTo == null) {
            cachedTo = new class_2338(
                this.field_6011.method_12789(TO_X), this.field_6011.method_12789(TO_Y), this.field_6011.method_12789(TO_Z));
        }
        return cachedTo;
    }

    public float getLength() {
        // Euclidean distance between block positions. For example, 0,64,0 to 3,68,0 gives sqrt(9 +
        // 16) = 5.
        if (cachedLength < 0) {
            class_2338 f = getFrom(), t = getTo();
            float dx = t.method_10263() - f.method_10263();
            float dy = t.method_10264() - f.method_10264();
            float dz = t.method_10260() - f.method_10260();
            cachedLength = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        }
        return cachedLength;
    }

    // Electrical values are tracked as integers in hundredths
    public void setPowered(boolean b)          { this.field_6011.method_12778(POWERED, b); }
    public boolean isPowered()                 { return this.field_6011.method_12789(POWERED); }
    /**
     * The cast truncates toward zero, so 2.345 V is stored as 234 and read back as 2.34. Inputs
     * above about 21.4 million saturate at the int maximum.
     */
    public void setVoltage(float v)            { this.field_6011.method_12778(VOLTAGE,    (int)(v * 100)); }
    public float  getVoltage()                 { return this.field_6011.method_12789(VOLTAGE)    / 100f; }
    public void setCurrent(float a)            { this.field_6011.method_12778(CURRENT,    (int)(a * 100)); }
    public float  getCurrent()                 { return this.field_6011.method_12789(CURRENT)    / 100f; }
    public void setResistance(float r)         { this.field_6011.method_12778(RESISTANCE, (int)(r * 100)); }
    public float  getResistance()              { return this.field_6011.method_12789(RESISTANCE) / 100f; }
    /**
     * Uses the already-rounded readings. For example, 2.34 V times 1.5 A gives about 3.51 W.
     */
    public float  getPower()                   { return getVoltage() * getCurrent(); }
}
