/*
 * Checks the mod's client side against a Host world that the client joins. It covers the generator
 * screen's slot layout, shift-clicking and drawn pixels, and the breaker screen's threshold field
 * and what it stores. It also covers how cables are drawn, both as lines after entities and by
 * their entity renderer. Each test gets a fresh Host, since JUnit builds a new instance per test
 * and the initializer joins the client to that Host's player.
 */
package fr.belveza.mineelec;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;

import fr.belveza.mineelec.block.BreakerBlockEntity;
import fr.belveza.mineelec.block.GeneratorScreenHandler;
import fr.belveza.mineelec.block.ModBlocks;
import fr.belveza.mineelec.client.BreakerScreen;
import fr.belveza.mineelec.client.GeneratorScreen;
import fr.belveza.mineelec.entity.CableEntity;
import fr.belveza.mineelec.entity.ModEntities;
import fr.belveza.mineelec.item.ModItems;

import java.io.File;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4184;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import org.junit.jupiter.api.Test;

class ClientTest {
    final Host h = new Host();
    final class_310 client = class_310.method_1551();

    { client.join(h.player); }

    @Test
    void generatorScreenMovesFuelAndDrawsItsSlots() throws Exception {
        class_2338 gen = h.place(ModBlocks.GENERATOR, 0, 64, 0);
        // Sneaking makes the right-click open the generator's screen, which becomes both the
        // player's open handler and the client's current screen.
        h.player.setSneaking(true);
        h.use(gen);
        GeneratorScreenHandler handler = (GeneratorScreenHandler) h.player.field_7512;
        GeneratorScreen screen = (GeneratorScreen) client.currentScreen;
        // 38 slots: the block's slots 0 and 1, then 27 main inventory slots at 2 to 28 and nine
        // hotbar slots at 29 to 37, so main index 0 is slot 29.
        assertEquals(38, handler.field_7761.size());
        assertEquals(38, screen.getHandler().field_7761.size());

        h.player.method_31548().main.set(0, new class_1799(class_1802.field_8713, 5));
        h.player.method_31548().main.set(1, new class_1799(class_1802.field_8403));
        // Shift-clicking slot 29 (main index 0) moves the five coal into slot 0; slot 30 holds the
        // pickaxe, which is not fuel and stays where it is.
        handler.method_7601(h.player, 29);
        handler.method_7601(h.player, 30);
        assertEquals(5, handler.field_7761.get(0).method_7677().getCount());
        assertTrue(h.player.method_31548().main.get(1).method_31574(class_1802.field_8403));
        // Moving the fuel back lands it in main index 8, the last hotbar slot, not in the freed
        // index 0.
        handler.method_7601(h.player, 0);
        assertTrue(handler.field_7761.get(0).method_7677().method_7960());
        assertEquals(5, h.player.method_31548().main.get(8).getCount());

        // Slot 1 gets a stack through the screen's handler so that a filled slot can be told apart
        // from the empty slot beside it.
        screen.getHandler().field_7761.get(1).method_48931(new class_1799(class_1802.field_8713));
        class_332 context = new class_332(client.width, client.height);
        screen.method_25394(context, 0, 0, 0f);
        File png = new File("target/generator-screen.png");
        context.writePng(png);
        assertTrue(png.length() > 0);
        // The panel is 176 by 133 and centred, so ox and oy are its top-left corner; adding 8
        // reaches the middle of a 16-pixel slot.
        int ox = (client.width - 176) / 2, oy = (client.height - 133) / 2;
        assertEquals(0xFFC6C6C6, context.image().getRGB(ox + 40, oy + 30));
        // The empty slot at x 71 must show something other than bare slot colour and must differ
        // from the filled slot at x 89, while the inventory slot at (8,51) is plain.
        int ghost = context.image().getRGB(ox + 71 + 8, oy + 20 + 8), full = context.image().getRGB(ox + 89 + 8, oy + 20 + 8);
        assertNotEquals(0xFF8B8B8B, ghost);
        assertNotEquals(full, ghost);
        assertEquals(0xFF8B8B8B, context.image().getRGB(ox + 8 + 8, oy + 51 + 8));
    }

    @Test
    void generatorScreenDrawsTheBurningFlame() {
        class_2338 gen = h.runningGenerator(0, 64, 0);
        h.tick(20);
        h.player.setSneaking(true);
        h.use(gen);
        class_332 context = new class_332(client.width, client.height);
        client.currentScreen.method_25394(context, 0, 0, 0f);
        int ox = (client.width - 176) / 2, oy = (client.height - 133) / 2;
        // After one second of burning, the flame area at (58,23) inside the panel is drawn in the
        // flame colour.
        assertEquals(0xFFFF8C00, context.image().getRGB(ox + 58, oy + 23));
    }

    /**
     * Opens the breaker screen as a player does, with the screwdriver in hand, and draws one frame
     * of it.
     */
    private BreakerScreen openBreaker(class_2338 breaker) {
        h.hold(ModItems.SCREWDRIVER);
        h.use(breaker);
        BreakerScreen screen = (BreakerScreen) client.currentScreen;
        screen.method_25394(new class_332(client.width, client.height), 0, 0, 0f);
        return screen;
    }

    /**
     * Types into the first child, the threshold field, and presses the second child, the confirm
     * button, then ticks once before callers read the threshold back.
     */
    private void confirm(BreakerScreen screen, String typed) {
        ((class_342) screen.children().get(0)).method_1852(typed);
        ((class_4185) screen.children().get(1)).onPress();
        h.tick(1);
    }

    @Test
    void breakerScreenSendsAPositiveThreshold() {
        class_2338 breaker = h.place(ModBlocks.BREAKER, 0, 64, 0);
        BreakerBlockEntity be = (BreakerBlockEntity) h.world.method_8321(breaker);
        be.setTripCurrent(7.5f);
        BreakerScreen screen = openBreaker(breaker);
        assertEquals("7.5", ((class_342) screen.children().get(0)).method_1882());
        assertEquals("Confirmer", screen.children().get(1).getMessage().getString());

        // Empty, non-numeric, zero and negative input is refused: the screen stays open and the
        // stored 7.5 is kept.
        for (String bad : List.of("", "abc", "0", "-3")) {
            confirm(screen, bad);
            assertSame(screen, client.currentScreen, bad);
            assertEquals(7.5f, be.getTripCurrent(), bad);
        }
        confirm(screen, "12.25");
        assertNull(client.currentScreen);
        assertEquals(12.25f, be.getTripCurrent());

        // 20000 closes the screen like an accepted value, yet the stored threshold stays 12.25.
        confirm(openBreaker(breaker), "20000");
        assertNull(client.currentScreen);
        assertEquals(12.25f, be.getTripCurrent());
    }

    @Test
    void thresholdTypedWithTwoDecimalsIsStoredAsTyped() {
        class_2338 breaker = h.place(ModBlocks.BREAKER, 0, 64, 0);
        // 2.1 must read back as exactly 2.1f, with no drift from parsing.
        confirm(openBreaker(breaker), "2.1");
        assertEquals(2.1f, ((BreakerBlockEntity) h.world.method_8321(breaker)).getTripCurrent());
        confirm(openBreaker(breaker), "NaN");
        assertEquals(0f, ((BreakerBlockEntity) h.world.method_8321(breaker)).getTripCurrent());
    }

    @Test
    void cablesAreDrawnAsLinesAfterEntities() {
        class_2338 gen = h.runningGenerator(0, 64, 0);
        h.wire(gen, h.place(ModBlocks.LAMP, 4, 64, 0));
        h.wire(h.place(ModBlocks.LAMP, 0, 64, 10), h.place(ModBlocks.LAMP, 0, 68, 10));
        h.wire(gen, gen);
        // Four wires are made, but only the first two give lines: the generator joined to itself
        // and the pair at x 300 add no vertices.
        h.wire(h.place(ModBlocks.LAMP, 300, 64, 0), h.place(ModBlocks.LAMP, 304, 64, 0));

        class_4587 matrices = new class_4587();
        WorldRenderEvents.AFTER_ENTITIES.listeners().get(0).afterEntities(new WorldRenderContext(new class_4184(new class_243(1, 60, 0)), matrices));
        List<class_287.Vertex> drawn = class_289.method_1348().drawn;
        assertEquals(4, drawn.size());
        // Vertices are relative to the camera at (1,60,0), so the generator's block centre
        // (0.5,64.5,0.5) becomes (-0.5,4.5,0.5). The powered cable is coloured (0,1,0) and the
        // unpowered lamp-to-lamp cable (0.8,0.3,0).
        assertEquals(new class_287.Vertex(-0.5f, 4.5f, 0.5f, 0f, 1f, 0f, 1f), drawn.get(0));
        assertEquals(new class_287.Vertex(3.5f, 4.5f, 0.5f, 0f, 1f, 0f, 1f), drawn.get(1));
        assertEquals(new class_287.Vertex(-0.5f, 8.5f, 10.5f, 0.8f, 0.3f, 0f, 1f), drawn.get(3));
        // Drawing must leave depth testing on, the line width at 1 and the matrix stack back at
        // its starting depth.
        assertTrue(RenderSystem.isDepthTestEnabled());
        assertEquals(1f, RenderSystem.getLineWidth());
        assertEquals(0, matrices.depth());
    }

    @Test
    void cableRendererDrawsOnlyForTheCableItemOrMultimeterInHand() {
        CableEntity cable = h.wire(h.runningGenerator(0, 64, 0), h.place(ModBlocks.LAMP, 4, 64, 0));
        class_897<CableEntity> renderer = EntityRendererRegistry.get(ModEntities.CABLE).create(new class_5617.class_5618());
        class_287 buffer = new class_287();
        h.player.setStackInHand(class_1268.field_5808, class_1799.field_8037);
        // With an empty main hand and no multimeter held, the renderer adds no vertices.
        renderer.method_3936(cable, 0f, 0f, new class_4587(), layer -> buffer, 0);
        assertTrue(buffer.vertices.isEmpty());

        h.player.setStackInHand(class_1268.field_5810, new class_1799(ModItems.MULTIMETER));
        renderer.method_3936(cable, 0f, 0f, new class_4587(), layer -> buffer, 0);
        // Holding the multimeter, even in the off hand, gives 24 vertices. They are relative to
        // the cable's midpoint, so a four-block cable spans x from about -2 to 2, and with both
        // ends at y 64 the y values stay near 0.
        assertEquals(24, buffer.vertices.size());
        assertEquals(0.85f, buffer.vertices.get(0).green());
        assertTrue(buffer.vertices.stream().allMatch(v -> Math.abs(v.x()) <= 2.05f && Math.abs(v.y()) < 0.06f));
    }
}
