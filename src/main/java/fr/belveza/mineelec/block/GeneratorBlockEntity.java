/*
 * Keeps a generator's two fuel slots and a burn counter, saves both to NBT, and shows the counter
 * and its maximum to the screen through a two-entry property delegate. Each tick() call either
 * lowers the counter by one or, at zero, takes one coal or charcoal from the first slot that has
 * some and resets the counter. GeneratorBlock decides how often tick() runs. The entity is also
 * the inventory and screen factory handed to GeneratorScreenHandler.
 */
package fr.belveza.mineelec.block;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3913;

public class GeneratorBlockEntity extends class_2586 implements class_1263, class_3908 {

    /**
     * Counted in tick() calls, not in game ticks.
     */
    public static final int COAL_BURN_TIME = 1600;

    private int burnTime = 0;
    /**
     * Stays at 1600 unless it is loaded from NBT or set through the delegate. The screen divides
     * by it for the flame bar.
     */
    private int maxBurnTime = COAL_BURN_TIME;

    // 2 slots : 0-1 combustible
    private final class_2371<class_1799> inventory = class_2371.method_10213(2, class_1799.field_8037);

    /**
     * Index 0 is the current counter and index 1 its maximum. Other indices read 0 and ignore
     * writes.
     */
    public final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> burnTime;
                case 1 -> maxBurnTime;
                default -> 0;
            };
        }
        @Override
        public void method_17391(int index, int value) {
            switch (index) {
                case 0 -> burnTime = value;
                case 1 -> maxBurnTime = value;
            }
        }
        @Override
        public int method_17389() { return 2; }
    };

    public GeneratorBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.GENERATOR, pos, state);
    }

    public boolean isBurning() { return burnTime > 0; }
    public int getBurnTime() { return burnTime; }
    public int getMaxBurnTime() { return maxBurnTime; }

    public class_2371<class_1799> getInventory() { return inventory; }

    public boolean hasFuel() {
        for (class_1799 stack : inventory) {
            if (isFuel(stack)) return true;
        }
        return false;
    }

    public static boolean isFuel(class_1799 stack) {
        return stack.method_31574(class_1802.field_8713) || stack.method_31574(class_1802.field_8665);
    }

    /**
     * Tick générateur. Retourne true si la production continue.
     * Consomme du charbon si burnTime épuisé.
     */
    public boolean tick(boolean shouldProduce) {
        // A false argument returns false without touching the counter or the slots.
        if (!shouldProduce) return false;

        // Still burning: 5 becomes 4 and production goes on without using fuel, including the call
        // that takes it from 1 to 0.
        if (burnTime > 0) {
            burnTime--;
            method_5431();
            return true;
        }

        // Chercher du combustible dans l'inventaire
        for (int i = 0; i < inventory.size(); i++) {
            // Slot 0 is checked before slot 1, so fuel is taken from the first slot until it runs
            // out.
            class_1799 stack = inventory.get(i);
            if (isFuel(stack)) {
                // The slot's stack is shrunk in place, so 3 coal become 2 and the counter restarts
                // at 1600.
                stack.method_7934(1);
                burnTime = COAL_BURN_TIME;
                maxBurnTime = COAL_BURN_TIME;
                method_5431();
                return true;
            }
        }

        return false; // Plus de combustible
    }

    // ---- Inventory impl ----
    @Override public int method_5439() { return inventory.size(); }
    /**
     * Counts as empty only when both slots are empty.
     */
    @Override public boolean method_5442() { return inventory.stream().allMatch(class_1799::method_7960); }
    @Override public class_1799 method_5438(int slot) { return inventory.get(slot); }
    @Override public class_1799 method_5434(int slot, int amt) { return class_1262.method_5430(inventory, slot, amt); }
    @Override public class_1799 method_5441(int slot) { return class_1262.method_5428(inventory, slot); }
    @Override public void method_5447(int slot, class_1799 stack) { inventory.set(slot, stack); method_5431(); }
    @Override public boolean method_5443(class_1657 player) { return true; }
    @Override public void method_5448() { inventory.clear(); }
    /**
     * Only coal and charcoal are valid in either slot.
     */
    @Override public boolean method_5437(int slot, class_1799 stack) { return isFuel(stack); }

    // ---- NBT ----
    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Missing keys read as 0, so an entity saved without a counter loads with maxBurnTime 0.
        // The screen's getBurnProgress turns that into no progress.
        class_1262.method_5429(nbt, inventory);
        burnTime = nbt.method_10550("burnTime");
        maxBurnTime = nbt.method_10550("maxBurnTime");
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        class_1262.method_5426(nbt, inventory);
        nbt.method_10569("burnTime", burnTime);
        nbt.method_10569("maxBurnTime", maxBurnTime);
    }

    // ---- NamedScreenHandlerFactory ----
    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Générateur");
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // The entity itself is passed as the inventory, so slot changes in the screen act on these
        // stacks.
        return new GeneratorScreenHandler(syncId, playerInventory, this, propertyDelegate);
    }
}
