/*
 * Creates the block entity types for the battery, generator, alarm, charger and breaker blocks and
 * registers them under the "mineelec" namespace. Each resulting type is kept in a public static
 * field. The fields stay null until register() runs, so any code that creates or looks up these
 * block entities needs that call to have happened first.
 */
package fr.belveza.mineelec.block;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {

    public static class_2591<BatteryBlockEntity> BATTERY;
    public static class_2591<GeneratorBlockEntity> GENERATOR;
    public static class_2591<AlarmBlockEntity> ALARM;
    public static class_2591<ChargerBlockEntity> CHARGER;
    public static class_2591<BreakerBlockEntity> BREAKER;

    public static void register() {
        // Each type is built from a constructor reference and bound to a single block from
        // ModBlocks, so only that block can host it; reading ModBlocks here also forces its block
        // constants to be created.
        BATTERY = class_2378.method_10230(
                class_7923.field_41181,
                new class_2960("mineelec", "battery"),
                FabricBlockEntityTypeBuilder.create(BatteryBlockEntity::new, ModBlocks.BATTERY).build()
        );
        GENERATOR = class_2378.method_10230(
            class_7923.field_41181,
                new class_2960("mineelec", "generator"),
                FabricBlockEntityTypeBuilder.create(GeneratorBlockEntity::new, ModBlocks.GENERATOR).build()
        );
        ALARM = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960("mineelec", "alarm"),
            FabricBlockEntityTypeBuilder.create(AlarmBlockEntity::new, ModBlocks.ALARM).build()
        );
        CHARGER = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960("mineelec", "charger"),
            FabricBlockEntityTypeBuilder.create(ChargerBlockEntity::new, ModBlocks.CHARGER).build()
        );
        BREAKER = class_2378.method_10230(
            class_7923.field_41181,
            new class_2960("mineelec", "breaker"),
            FabricBlockEntityTypeBuilder.create(BreakerBlockEntity::new, ModBlocks.BREAKER).build()
        );
    }
}
