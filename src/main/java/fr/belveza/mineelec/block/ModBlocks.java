/*
 * Creates the mod's ten blocks as static constants when the class loads. Through register(), it
 * adds each block to the block registry along with a matching item, so the block can be held and
 * placed. Every block copies the settings of a vanilla block and overrides its hardness, and the
 * lamp and solar panel are also marked non-opaque. Creation and registration are separate steps:
 * the constants exist as soon as the class is touched, but the game only knows them after
 * register().
 */
package fr.belveza.mineelec.block;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1747;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlocks {
    public static final class_2248 GENERATOR = new GeneratorBlock(FabricBlockSettings.copyOf(class_2246.field_10085).strength(3.0f));
    public static final class_2248 SWITCH    = new SwitchBlock(FabricBlockSettings.copyOf(class_2246.field_10085).strength(1.0f));
    /**
     * Light level follows the state, 15 while LIT is true and 0 otherwise, so changes to the
     * lamp's block state are what switch its light on and off.
     */
    public static final class_2248 LAMP      = new LampBlock(FabricBlockSettings.copyOf(class_2246.field_10033).strength(0.5f).nonOpaque().luminance(state -> state.method_11654(LampBlock.LIT) ? 15 : 0));
    public static final class_2248 SOLAR_PANEL = new SolarPanelBlock(FabricBlockSettings.copyOf(class_2246.field_10085).strength(2.0f).nonOpaque());
    public static final class_2248 BATTERY     = new BatteryBlock(FabricBlockSettings.copyOf(class_2246.field_10085).strength(2.5f));
    public static final class_2248 RELAY       = new RelayBlock(FabricBlockSettings.copyOf(class_2246.field_10085).strength(1.5f));
    public static final class_2248 ALARM       = new AlarmBlock(FabricBlockSettings.copyOf(class_2246.field_10085).strength(1.5f));
    public static final class_2248 CHARGER     = new ChargerBlock(FabricBlockSettings.copyOf(class_2246.field_10085).strength(1.5f));
    public static final class_2248 RS_ADAPTER  = new RedstoneAdapterBlock(FabricBlockSettings.copyOf(class_2246.field_10085).strength(1.5f));
    public static final class_2248 BREAKER     = new BreakerBlock(FabricBlockSettings.copyOf(class_2246.field_10085).strength(1.5f));

    public static void register() {
        registerBlock("generator",   GENERATOR);
        registerBlock("switch",      SWITCH);
        registerBlock("lamp",        LAMP);
        registerBlock("solar_panel", SOLAR_PANEL);
        registerBlock("battery",     BATTERY);
        registerBlock("relay",       RELAY);
        registerBlock("alarm",       ALARM);
        registerBlock("charger",     CHARGER);
        registerBlock("rs_adapter",  RS_ADAPTER);
        registerBlock("breaker",     BREAKER);
    }

    /**
     * Block and item share one identifier, so "lamp" gives mineelec:lamp in both registries; the
     * item wraps the block with default item settings.
     */
    private static void registerBlock(String name, class_2248 block) {
        class_2378.method_10230(class_7923.field_41175, new class_2960("mineelec", name), block);
        class_2378.method_10230(class_7923.field_41178,  new class_2960("mineelec", name),
                new class_1747(block, new FabricItemSettings()));
    }
}
