/*
 * Checks what the mod's two entrypoints register once Host's static block has launched the loader.
 * On the main side this is every block with a same-id block item, the tool items, further ids for
 * five blocks, both screen handlers, the alarm sound id, the cable entity, the threshold packet
 * receiver and the order of the main item group. On the client side it is the cable renderer, both
 * screens and a single after-entities listener.
 */
package fr.belveza.mineelec;

import static org.junit.jupiter.api.Assertions.*;

import fr.belveza.mineelec.block.ModBlocks;
import fr.belveza.mineelec.block.ModScreenHandlers;
import fr.belveza.mineelec.client.BreakerScreen;
import fr.belveza.mineelec.entity.ModEntities;
import fr.belveza.mineelec.entity.render.CableEntityRenderer;
import fr.belveza.mineelec.item.ModItems;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3929;
import net.minecraft.class_5617;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ModStartTest {
    static { new Host(); }

    private static class_2960 id(String path) { return new class_2960("mineelec", path); }

    @Test
    void mainEntrypointRegistersEverything() {
        List<String> blocks = List.of("generator", "switch", "lamp", "solar_panel", "battery", "relay", "alarm", "charger", "rs_adapter", "breaker");
        for (String name : blocks) {
            assertNotNull(class_7923.field_41175.get(id(name)), name);
            // Each block's id must also name an item whose block is that same block instance.
            assertSame(class_7923.field_41175.get(id(name)), ((class_1747) class_7923.field_41178.get(id(name))).getBlock(), name);
        }
        assertSame(ModBlocks.GENERATOR, class_7923.field_41175.get(id("generator")));
        // Exactly ten blocks carry the namespace, so a new block must be added to the list above
        // and to this count.
        assertEquals(10, class_7923.field_41175.entries().keySet().stream().filter(i -> i.namespace().equals("mineelec")).count());
        assertSame(ModItems.VISIBLE_CABLE, class_7923.field_41178.get(id("visible_cable")));
        for (String name : List.of("multimeter", "wire_cutter", "voltage_tester", "screwdriver")) assertNotNull(class_7923.field_41178.get(id(name)), name);
        // Fifteen items: the ten block items plus five tools, which are the cable and the four
        // named just above.
        assertEquals(15, class_7923.field_41178.entries().keySet().stream().filter(i -> i.namespace().equals("mineelec")).count());
        // These five blocks also need their id registered in this further registry.
        for (String name : List.of("battery", "generator", "alarm", "charger", "breaker")) assertNotNull(class_7923.field_41181.get(id(name)), name);
        assertSame(ModScreenHandlers.GENERATOR, class_7923.field_41187.get(id("generator")));
        assertSame(ModScreenHandlers.BREAKER, class_7923.field_41187.get(id("breaker")));
        assertNotNull(class_7923.field_41172.get(id("alarm_beep")));
        assertSame(ModEntities.CABLE, class_7923.field_41177.get(id("cable")));
        // The main entrypoint, not only the client, must register the receiver for the threshold
        // packet.
        assertNotNull(ServerPlayNetworking.getReceiver(BreakerScreen.PACKET_SET_THRESHOLD));

        List<class_1792> expected = List.of(ModBlocks.GENERATOR.method_8389(), ModBlocks.SOLAR_PANEL.method_8389(), ModBlocks.BATTERY.method_8389(),
            ModBlocks.RELAY.method_8389(), ModBlocks.SWITCH.method_8389(), ModBlocks.LAMP.method_8389(), ModBlocks.ALARM.method_8389(),
            ModBlocks.CHARGER.method_8389(), ModBlocks.RS_ADAPTER.method_8389(), ModBlocks.BREAKER.method_8389(), ModItems.VISIBLE_CABLE,
            ModItems.WIRE_CUTTER, ModItems.VOLTAGE_TESTER, ModItems.MULTIMETER, ModItems.SCREWDRIVER);
        // The group's entries are compared as a list, so both members and order count, and this
        // order differs from the registration list above.
        assertEquals(expected, class_7923.field_44687.get(id("main")).getEntries().stream().map(s -> s.getItem()).toList());
    }

    @Test
    void clientEntrypointRegistersRendererAndScreens() {
        class_5617<?> factory = EntityRendererRegistry.get(ModEntities.CABLE);
        assertInstanceOf(CableEntityRenderer.class, factory.create(new class_5617.class_5618()));
        assertTrue(class_3929.has(ModScreenHandlers.GENERATOR));
        assertTrue(class_3929.has(ModScreenHandlers.BREAKER));
        // Only one after-entities listener may exist, because ClientTest calls it as listener 0.
        assertEquals(1, WorldRenderEvents.AFTER_ENTITIES.listeners().size());
    }
}
