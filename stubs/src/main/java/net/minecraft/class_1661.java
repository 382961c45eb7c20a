// Stand-in for the game's PlayerInventory (class_1661): 36 stacks plus the off hand; holds only what the mod and the host call.
package net.minecraft;

public class class_1661 implements class_1263 {
    public final class_1657 field_7546;
    public final class_2371<class_1799> main = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> offHand = class_2371.method_10213(1, class_1799.field_8037);
    /** The hotbar slot in hand. */
    public int selectedSlot;

    public class_1661(class_1657 player) { this.field_7546 = player; }

    /** Merges into stacks of the same item, then fills empty slots; true when anything went in. */
    public boolean method_7394(class_1799 stack) {
        // Merges from slot 0 and never into the off hand, whereas the game tries the selected slot
        // and the off hand first.
        int before = stack.getCount();
        for (int slot = 0; slot < main.size() && !stack.method_7960(); slot++) {
            class_1799 held = main.get(slot);
            if (!held.method_7960() && held.canCombine(stack)) {
                int moved = Math.min(held.getMaxCount() - held.getCount(), stack.getCount());
                held.setCount(held.getCount() + moved);
                stack.method_7934(moved);
            }
        }
        for (int slot = 0; slot < main.size() && !stack.method_7960(); slot++) {
            if (main.get(slot).method_7960()) main.set(slot, stack.split(stack.getMaxCount()));
        }
        return stack.getCount() < before;
    }

    /**
     * Counts 37 slots with no armor, so slot 36 is the off hand here, while in the game's 41-slot
     * inventory it is armor.
     */
    @Override public int method_5439() { return main.size() + offHand.size(); }
    @Override public boolean method_5442() { return main.stream().allMatch(class_1799::method_7960) && offHand.get(0).method_7960(); }
    @Override public class_1799 method_5438(int slot) { return slot < main.size() ? main.get(slot) : offHand.get(slot - main.size()); }
    @Override public class_1799 method_5434(int slot, int amount) { return method_5438(slot).split(amount); }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = method_5438(slot);
        method_5447(slot, class_1799.field_8037);
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        if (slot < main.size()) main.set(slot, stack);
        else offHand.set(slot - main.size(), stack);
    }

    @Override public boolean method_5443(class_1657 player) { return true; }
    @Override public void method_5448() { main.clear(); offHand.clear(); }
    @Override public void method_5431() {}
}
