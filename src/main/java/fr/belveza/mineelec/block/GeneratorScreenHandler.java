/*
 * Screen handler for the generator: two fuel-only slots followed by the player's 27 storage slots
 * and 9 hotbar slots. It also carries a synced pair of ints, the burn counter and its maximum,
 * which drive a flame bar. Shift-click moves stacks between the fuel slots and the player's slots,
 * and lets only fuel go into the generator.
 */
package fr.belveza.mineelec.block;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class GeneratorScreenHandler extends class_1703 {

    private final class_1263 inventory;
    private final class_3913 propertyDelegate;

    public GeneratorScreenHandler(int syncId, class_1661 playerInventory) {
        // Client path: a blank two-slot inventory and a two-int delegate, both filled by server
        // sync.
        this(syncId, playerInventory, new class_1277(2), new class_3919(2));
    }

    public GeneratorScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(ModScreenHandlers.GENERATOR, syncId);
        this.inventory = inventory;
        this.propertyDelegate = propertyDelegate;

        inventory.method_5435(playerInventory.field_7546);
        this.method_17360(propertyDelegate);

        // 2 slots combustible
        this.method_7621(new FuelSlot(inventory, 0, 71, 20));
        // These are handler slots 0 and 1; quick-move treats every index below 2 as fuel.
        this.method_7621(new FuelSlot(inventory, 1, 89, 20));

        // Inventaire joueur
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Storage slots are handler 2 to 28 and map to player indices 9 to 35, in rows 18
                // px apart starting at y 51.
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 51 + row * 18));
            }
        }
        // The hotbar is handler slots 29 to 37, player indices 0 to 8, at y 109.
        for (int col = 0; col < 9; col++) {
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 109));
        }
    }

    public int getBurnTime() { return propertyDelegate.method_17390(0); }
    public int getMaxBurnTime() { return propertyDelegate.method_17390(1); }

    // Progrès visuel de la flamme (0-13 px)
    public int getBurnProgress() {
        int max = getMaxBurnTime();
        if (max == 0) return 0;
        // Scales to 0–13: 800 of 1600 gives 800*13/1600 = 6. A zero maximum returns 0 above
        // instead of dividing by zero.
        return getBurnTime() * 13 / max;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 result = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);
        if (slot.method_7681()) {
            class_1799 stack = slot.method_7677();
            result = stack.method_7972();
            if (index < 2) {
                // Fuel goes back into the player's slots, searched from the end, so the hotbar is
                // tried before storage. Returning empty tells the caller nothing more can move.
                if (!this.method_7616(stack, 2, this.field_7761.size(), true)) return class_1799.field_8037;
            } else {
                // Stacks in the player's slots that are not fuel stay put on shift-click.
                if (!GeneratorBlockEntity.isFuel(stack)) return class_1799.field_8037;
                if (!this.method_7616(stack, 0, 2, false)) return class_1799.field_8037;
            }
            // An emptied slot is set to the empty stack; a partly moved one is marked changed.
            if (stack.method_7960()) slot.method_48931(class_1799.field_8037);
            else slot.method_7668();
        }
        // Returns a copy of the stack as it was before the move.
        return result;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }

    // Slot spécialisé : accepte uniquement du combustible
    private static class FuelSlot extends class_1735 {
        public FuelSlot(class_1263 inv, int index, int x, int y) {
            super(inv, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            // Hand placement is limited to coal and charcoal, using the same check as the block
            // entity.
            return GeneratorBlockEntity.isFuel(stack);
        }
    }
}
