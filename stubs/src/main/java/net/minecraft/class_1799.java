// Stand-in for the game's ItemStack (class_1799): holds only what the mod and the host call.
package net.minecraft;

import java.util.Objects;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);

    private final class_1792 item;
    private int count;
    private int damage;
    private class_2487 nbt;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 getItem() { return item; }
    public int getCount() { return count; }
    public void setCount(int count) { if (this != field_8037) this.count = count; }
    public int getMaxCount() { return item == null ? 64 : item.getMaxCount(); }

    public boolean method_31574(class_1792 item) { return !method_7960() && this.item == item; }
    public boolean method_7960() { return item == null || count <= 0; }

    public class_1799 method_46651(int count) {
        class_1799 copy = method_7972();
        copy.setCount(count);
        return copy;
    }

    public void method_7934(int amount) { setCount(count - amount); }

    public class_1799 split(int amount) {
        class_1799 part = method_46651(Math.min(amount, count));
        method_7934(part.count);
        return part;
    }

    public int method_7936() { return item == null ? 0 : item.getMaxDamage(); }
    public boolean method_7963() { return method_7936() > 0; }
    public int method_7919() { return damage; }
    /**
     * Damage is kept in a field here, not in the stack's NBT as in the game, so method_7948 never
     * shows it.
     */
    public void method_7974(int damage) { this.damage = Math.max(0, damage); }

    public boolean canCombine(class_1799 other) {
        return item == other.item && damage == other.damage && Objects.equals(nbt, other.nbt);
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.nbt = nbt == null ? null : nbt.copy();
        return copy;
    }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public class_2487 method_7953(class_2487 out) {
        if (method_7960()) return out;
        out.putString("id", class_7923.field_41178.getId(item).toString());
        // Count is written as an int and Damage at the top level, whereas the game writes Count as
        // a byte and keeps Damage inside the tag.
        out.method_10569("Count", count);
        if (damage > 0) out.method_10569("Damage", damage);
        if (nbt != null) out.method_10566("tag", nbt.copy());
        return out;
    }

    public static class_1799 method_7915(class_2487 in) {
        String[] id = in.getString("id").split(":", 2);
        class_1792 item = id.length == 2 ? class_7923.field_41178.get(new class_2960(id[0], id[1])) : null;
        if (item == null) return field_8037;
        class_1799 stack = new class_1799(item, in.method_10550("Count"));
        stack.damage = in.method_10550("Damage");
        if (in.method_10545("tag")) stack.nbt = in.method_10562("tag").copy();
        return stack;
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + class_7923.field_41178.getId(item);
    }
}
