/*
 * Carries a breaker's trip current to its screen as one synced int in hundredths, read back as a
 * float. It also holds the breaker's position when one is given.
 */
package fr.belveza.mineelec.block;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class BreakerScreenHandler extends class_1703 {

    private final class_3913 propertyDelegate;
    private final class_2338 breakerPos;

    public BreakerScreenHandler(int syncId, class_1661 playerInventory) {
        // Client-side path: a fresh one-entry delegate that sync fills in, and a null position, so
        // getBreakerPos returns null on this instance.
        this(syncId, new class_3919(1), null);
    }

    public BreakerScreenHandler(int syncId, class_3913 propertyDelegate, class_2338 pos) {
        super(ModScreenHandlers.BREAKER, syncId);
        this.propertyDelegate = propertyDelegate;
        this.breakerPos = pos;
        // Registers the delegate so its single int is kept in sync with the client.
        this.method_17360(propertyDelegate);
    }

    /**
     * Same scaling as the block entity: a synced 1000 gives 10.0.
     */
    public float getTripCurrent() { return propertyDelegate.method_17390(0) / 100.0f; }
    public class_2338 getBreakerPos() { return breakerPos; }

    @Override public boolean method_7597(class_1657 player) { return true; }
    /**
     * There are no slots, so shift-click moves nothing.
     */
    @Override public class_1799 method_7601(class_1657 player, int index) { return class_1799.field_8037; }
}
