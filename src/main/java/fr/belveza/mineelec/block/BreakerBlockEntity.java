/*
 * Stores a breaker's trip current as a whole number of hundredths, saves it to and loads it from
 * NBT, and opens a screen handler that gets the value through a one-entry property delegate. The
 * client receives it as an int and divides it by 100 to show it. Writes from the screen side come
 * in through the delegate's setter at index 0.
 */
package fr.belveza.mineelec.block;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3913;

public class BreakerBlockEntity extends class_2586 implements class_3908 {

    /**
     * Counts hundredths, so 1000 means 10.00. Loading also falls back to this value.
     */
    private int tripCurrentX100 = 1000;

    public final class_3913 propertyDelegate = new class_3913() {
        // Only index 0 is backed by the field; other indices read 0 and ignore writes.
        @Override public int method_17390(int i) { return i == 0 ? tripCurrentX100 : 0; }
        @Override public void method_17391(int i, int val) { if (i == 0) tripCurrentX100 = val; }
        @Override public int method_17389() { return 1; }
    };

    public BreakerBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.BREAKER, pos, state);
    }

    /**
     * Divides by 100, so the default 1000 reads as 10.0.
     */
    public float getTripCurrent() { return tripCurrentX100 / 100.0f; }
    /**
     * Rounded to thousandths first, so 2.1 is stored as 210 and NaN as 0. The fraction of a hundredth
     * is then truncated toward zero, so 2.567 is stored as 256 and read back as 2.56.
     */
    public void setTripCurrent(float val) { tripCurrentX100 = Math.round(val * 1000) / 10; method_5431(); }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        tripCurrentX100 = nbt.method_10550("tripCurrentX100");
        // A missing key reads as 0 and also lands here. Zero and negative values are never kept,
        // so a saved -5 loads as 1000.
        if (tripCurrentX100 <= 0) tripCurrentX100 = 1000;
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        nbt.method_10569("tripCurrentX100", tripCurrentX100);
    }

    @Override public class_2561 method_5476() { return class_2561.method_43470("Disjoncteur"); }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // Only the property delegate and the block position are handed over. The player's
        // inventory is not used because the breaker screen has no slots.
        return new BreakerScreenHandler(syncId, propertyDelegate, this.field_11867);
    }
}
