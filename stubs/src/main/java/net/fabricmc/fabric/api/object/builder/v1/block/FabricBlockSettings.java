// Stand-in for Fabric API's FabricBlockSettings: holds only what the mod calls.
package net.fabricmc.fabric.api.object.builder.v1.block;

import java.util.function.ToIntFunction;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class FabricBlockSettings extends class_4970.class_2251 {
    private FabricBlockSettings(class_4970.class_2251 other) { super(other); }

    public static FabricBlockSettings copyOf(class_4970 block) { return new FabricBlockSettings(block.getSettings()); }

    /**
     * This stub sets hardness only, while the game's strength(float) also sets blast resistance to
     * the same value.
     */
    public FabricBlockSettings strength(float strength) {
        this.hardness = strength;
        return this;
    }

    public FabricBlockSettings nonOpaque() {
        this.opaque = false;
        return this;
    }

    public FabricBlockSettings luminance(ToIntFunction<class_2680> luminance) {
        this.luminance = luminance;
        return this;
    }
}
