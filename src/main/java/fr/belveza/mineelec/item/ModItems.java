/*
 * Creates the mod's five item instances when the class loads and adds them to the item registry
 * under the "mineelec" namespace when register() runs. Other code compares held stacks against
 * these same fields, as the cable renderer does with VISIBLE_CABLE and MULTIMETER.
 */
package fr.belveza.mineelec.item;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {
    /**
     * Only the cable keeps the default stack size; the four tools below are limited to one per
     * stack.
     */
    public static final class_1792 VISIBLE_CABLE = new CableItem(
            new FabricItemSettings());

    public static final class_1792 MULTIMETER = new MultimeterItem(
            new FabricItemSettings().maxCount(1));

    public static final class_1792 WIRE_CUTTER = new WireCutterItem(
            new FabricItemSettings().maxCount(1));

    public static final class_1792 VOLTAGE_TESTER = new VoltageTesterItem(
            new FabricItemSettings().maxCount(1));

    public static final class_1792 SCREWDRIVER = new ScrewdriverItem(
            new FabricItemSettings().maxCount(1));

    public static void register() {
        class_2378.method_10230(class_7923.field_41178, new class_2960("mineelec", "visible_cable"),  VISIBLE_CABLE);
        class_2378.method_10230(class_7923.field_41178, new class_2960("mineelec", "multimeter"),      MULTIMETER);
        class_2378.method_10230(class_7923.field_41178, new class_2960("mineelec", "wire_cutter"),     WIRE_CUTTER);
        class_2378.method_10230(class_7923.field_41178, new class_2960("mineelec", "voltage_tester"),  VOLTAGE_TESTER);
        class_2378.method_10230(class_7923.field_41178, new class_2960("mineelec", "screwdriver"),     SCREWDRIVER);
    }
}
