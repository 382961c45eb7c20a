// Stand-in for the game's BlockEntity (class_2586): saved to and loaded from NBT as the game does; holds only what the mod and the host call.
package net.minecraft;

public class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
    }

    public class_2591<?> getType() { return type; }

    public class_2338 getPos() { return field_11867; }

    public void method_11014(class_2487 nbt) {}

    protected void method_11007(class_2487 nbt) {}

    /** The stand-in keeps no chunks to mark for saving. */
    public void method_5431() {}

    public class_2487 createNbt() {
        class_2487 nbt = new class_2487();
        method_11007(nbt);
        nbt.putString("id", class_7923.field_41181.getId(type).toString());
        return nbt;
    }

    public static class_2586 createFromNbt(class_2338 pos, class_2680 state, class_2487 nbt) {
        String[] id = nbt.getString("id").split(":", 2);
        class_2586 blockEntity = class_7923.field_41181.get(new class_2960(id[0], id[1])).instantiate(pos, state);
        blockEntity.method_11014(nbt);
        return blockEntity;
    }
}
