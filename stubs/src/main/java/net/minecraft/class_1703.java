// Stand-in for the game's ScreenHandler (class_1703): slots, synced properties and stack moves; holds only what the mod and the host call.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    private final class_3917<?> type;
    public final int syncId;
    public final List<class_1735> field_7761 = new ArrayList<>();
    final List<class_3913> properties = new ArrayList<>();

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.syncId = syncId;
    }

    public class_3917<?> getType() { return type; }

    protected void method_17360(class_3913 properties) { this.properties.add(properties); }

    protected class_1735 method_7621(class_1735 slot) {
        slot.id = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    /** Copies the properties of the server's handler into this one, as the game syncs them. */
    void copyProperties(class_1703 from) {
        for (int i = 0; i < properties.size(); i++) {
            for (int j = 0; j < properties.get(i).method_17389(); j++) properties.get(i).method_17391(j, from.properties.get(i).method_17390(j));
        }
    }

    /** Merges the stack into slots start..end-1 holding the same item, then puts the rest in the first empty slot that takes it. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int n = 0; n < end - start && !stack.method_7960() && stack.getMaxCount() > 1; n++) {
            class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
            class_1799 held = slot.method_7677();
            if (!held.method_7960() && held.canCombine(stack) && held.getCount() < held.getMaxCount()) {
                int count = Math.min(held.getMaxCount() - held.getCount(), stack.getCount());
                held.setCount(held.getCount() + count);
                stack.method_7934(count);
                slot.method_7668();
                moved = true;
            }
        }
        for (int n = 0; n < end - start && !stack.method_7960(); n++) {
            class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
            if (!slot.method_7681() && slot.method_7680(stack)) {
                slot.method_48931(stack.split(stack.getMaxCount()));
                slot.method_7668();
                moved = true;
                break;
            }
        }
        return moved;
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int index);
}
