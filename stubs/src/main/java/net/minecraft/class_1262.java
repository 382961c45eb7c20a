// Stand-in for the game's Inventories (class_1262): holds only what the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_1262 {
    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
        if (slot < 0 || slot >= stacks.size() || amount <= 0 || stacks.get(slot).method_7960()) return class_1799.field_8037;
        return stacks.get(slot).split(amount);
    }

    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }

    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks) {
        List<class_2487> items = new ArrayList<>();
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (stacks.get(slot).method_7960()) continue;
            class_2487 item = stacks.get(slot).method_7953(new class_2487());
            // This stub writes the slot as an int and reads it back with method_10550. The game's
            // Inventories writes it as a byte and reads it back masked to 0–255.
            item.method_10569("Slot", slot);
            items.add(item);
        }
        nbt.putList("Items", items);
        return nbt;
    }

    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks) {
        for (class_2487 item : nbt.getList("Items")) {
            int slot = item.method_10550("Slot");
            if (slot >= 0 && slot < stacks.size()) stacks.set(slot, class_1799.method_7915(item));
        }
    }

    private class_1262() {}
}
