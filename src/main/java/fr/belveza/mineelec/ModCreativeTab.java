/*
 * Defines the mod's creative inventory tab, shown with a generator icon and titled MineElec, and
 * registers it under the id mineelec:main. The tab lists the blocks first, then the tools.
 */
package fr.belveza.mineelec;

import fr.belveza.mineelec.block.ModBlocks;
import fr.belveza.mineelec.item.ModItems;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModCreativeTab {

    /**
     * Built when the class first loads, at the register() call that MineElecMod makes after
     * ModBlocks and ModItems have registered.
     */
    public static final class_1761 TAB = FabricItemGroup.builder()
        .method_47320(() -> new class_1799(ModBlocks.GENERATOR))
        .method_47321(class_2561.method_43470("MineElec"))
        .method_47317((ctx, entries) -> {
            // The order of these calls is the order of the items in the tab.
            entries.method_45421(ModBlocks.GENERATOR);
            entries.method_45421(ModBlocks.SOLAR_PANEL);
            entries.method_45421(ModBlocks.BATTERY);
            entries.method_45421(ModBlocks.RELAY);
            entries.method_45421(ModBlocks.SWITCH);
            entries.method_45421(ModBlocks.LAMP);
            entries.method_45421(ModBlocks.ALARM);
            entries.method_45421(ModBlocks.CHARGER);
            entries.method_45421(ModBlocks.RS_ADAPTER);
            entries.method_45421(ModBlocks.BREAKER);
            entries.method_45421(ModItems.VISIBLE_CABLE);
            entries.method_45421(ModItems.WIRE_CUTTER);
            entries.method_45421(ModItems.VOLTAGE_TESTER);
            entries.method_45421(ModItems.MULTIMETER);
            entries.method_45421(ModItems.SCREWDRIVER);
        })
        .method_47324();

    public static void register() {
        class_2378.method_10230(class_7923.field_44687,
            new class_2960(MineElecMod.MOD_ID, "main"), TAB);
    }
}
