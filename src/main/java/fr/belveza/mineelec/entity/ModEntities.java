/*
 * Registers the cable entity type as mineelec:cable with a 0.1 by 0.1 box in the entity type
 * registry.
 */
package fr.belveza.mineelec.entity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public class ModEntities {
    public static final class_1299<CableEntity> CABLE = class_2378.method_10230(
        class_7923.field_41177,
        new class_2960("mineelec", "cable"),
        FabricEntityTypeBuilder.create(class_1311.field_17715, CableEntity::new)
            .dimensions(class_4048.method_18385(0.1f, 0.1f))
            .build()
    );

    /**
     * Has no body. Calling it loads this class, and the static initializer registers CABLE once.
     */
    public static void register() {}
}
