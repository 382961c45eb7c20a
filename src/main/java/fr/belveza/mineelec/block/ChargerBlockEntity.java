/*
 * Holds the one item stack a charger works on and saves it under the "item" key.
 */
package fr.belveza.mineelec.block;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class ChargerBlockEntity extends class_2586 {

    /**
     * Starts empty. getItem returns this same stack, so callers that change it in place must mark
     * the entity dirty themselves.
     */
    private class_1799 item = class_1799.field_8037;

    public ChargerBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.CHARGER, pos, state);
    }

    public class_1799 getItem() { return item; }
    /**
     * Marks the entity dirty on every set, including when it is cleared to empty.
     */
    public void setItem(class_1799 stack) { this.item = stack; method_5431(); }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        item = class_1799.method_7915(nbt.method_10562("item"));
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // The key is written even when the stack is empty.
        nbt.method_10566("item", item.method_7953(new class_2487()));
    }
}
