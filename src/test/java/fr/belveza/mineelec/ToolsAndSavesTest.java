/*
 * Exercises the mod's handheld tools and its save and load paths against a Host world. The
 * multimeter, wire cutter and voltage tester are driven through Host's useOn, useInAir and tick
 * calls. Their effect is read back from the fake player's chat and overlay messages, the world's
 * particle list and the list of live cables. A second group writes block entities and a cable to
 * NBT, builds fresh instances from that data, and checks that each saved value returns.
 */
package fr.belveza.mineelec;

import static org.junit.jupiter.api.Assertions.*;

import fr.belveza.mineelec.block.AlarmBlockEntity;
import fr.belveza.mineelec.block.BatteryBlockEntity;
import fr.belveza.mineelec.block.BreakerBlockEntity;
import fr.belveza.mineelec.block.ChargerBlockEntity;
import fr.belveza.mineelec.block.GeneratorBlockEntity;
import fr.belveza.mineelec.block.ModBlocks;
import fr.belveza.mineelec.entity.CableEntity;
import fr.belveza.mineelec.entity.ModEntities;
import fr.belveza.mineelec.item.ModItems;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;

import org.junit.jupiter.api.Test;

class ToolsAndSavesTest {
    /**
     * JUnit creates a new test instance for each test method by default, so each test gets its own
     * Host with no blocks, cables or messages from another test.
     */
    final Host h = new Host();

    /**
     * Flattens the player's chat messages to their plain strings, so assertions can check
     * formatted text rather than translation keys.
     */
    private List<String> chat() { return h.player.chatMessages.stream().map(class_2561::getString).toList(); }

    @Test
    void multimeterReadsEachBlock() {
        // 6000 is midday on the game clock, so the solar panel placed below is read in daylight.
        h.world.setTimeOfDay(6000);
        class_2338 gen = h.runningGenerator(0, 64, 0), bat = h.place(ModBlocks.BATTERY, 0, 64, 2);
        ((BatteryBlockEntity) h.world.method_8321(bat)).store(5000f);
        // Map.of gives no iteration order, so each check clears the chat first and looks only at
        // its own readout.
        Map<class_2338, String> headers = Map.of(gen, "generator_header", bat, "battery_header",
            h.place(ModBlocks.SOLAR_PANEL, 2, 64, 0), "solar_header", h.place(ModBlocks.SWITCH, 4, 64, 0), "switch_header",
            h.place(ModBlocks.LAMP, 6, 64, 0), "lamp_header", h.place(ModBlocks.ALARM, 8, 64, 0), "alarm_header",
            h.place(ModBlocks.RELAY, 10, 64, 0), "relay_header", h.place(ModBlocks.BREAKER, 12, 64, 0), "breaker_header");
        headers.forEach((pos, header) -> {
            h.player.chatMessages.clear();
            h.useOn(ModItems.MULTIMETER, pos);
            // The header is at index 1 because the readout opens with a blank line, as the
            // expected list in the cable test shows.
            assertEquals("mineelec.meter." + header, h.player.chatMessages.get(1).getKey());
        });
        h.player.chatMessages.clear();
        h.useOn(ModItems.MULTIMETER, gen);
        assertEquals("mineelec.meter.state_active", h.player.chatMessages.get(2).getKey());
        assertTrue(chat().get(3).contains("220.0"));
        h.player.chatMessages.clear();
        h.useOn(ModItems.MULTIMETER, bat);
        // The test expects a battery holding 5000 to show 10000 as its capacity. That gives 50.0
        // percent, and the charge bar draws 5 of its 10 marks in the filled colour.
        assertTrue(chat().get(2).contains("5000.0") && chat().get(2).contains("10000"));
        assertTrue(chat().get(3).contains("50.0"));
        assertEquals("§eCharge    : [§a|||||§7|||||§e]", chat().get(4));
        assertEquals(class_2561.method_43469("mineelec.meter.state_label", class_2561.method_43471("mineelec.meter.battery_idle")).getString(), chat().get(5));
        h.player.chatMessages.clear();
        // (4, 64, 0) is the switch placed above, whose fourth line must show ∞.
        h.useOn(ModItems.MULTIMETER, new class_2338(4, 64, 0));
        assertTrue(chat().get(3).contains("∞"));
    }

    @Test
    void multimeterShowsTheBreakersOwnThreshold() {
        class_2338 breaker = h.place(ModBlocks.BREAKER, 0, 64, 0);
        ((BreakerBlockEntity) h.world.method_8321(breaker)).setTripCurrent(0.5f);
        h.useOn(ModItems.MULTIMETER, breaker);
        // The line must carry the 0.5 set just before, not a default threshold.
        assertEquals(class_2561.method_43469("mineelec.meter.breaker_threshold", 0.5f).getString(), chat().get(3));
    }

    @Test
    void multimeterReadsTheNearestCableOnABlockOrInTheAir() {
        class_2338 gen = h.runningGenerator(0, 64, 0), lamp = h.place(ModBlocks.LAMP, 4, 64, 0);
        CableEntity cable = h.wire(gen, lamp);
        // stone sits one block under the cable's midpoint at x = 2. farStone is four blocks down,
        // where the test expects no cable to be found.
        class_2338 stone = h.place(class_2246.field_10085, 2, 63, 0), farStone = h.place(class_2246.field_10085, 2, 60, 0);
        // The full readout expected is a blank line, the header, the live state, and a length of
        // 4.0 from x = 0 to x = 4. Voltage, current and power follow, formatted from the cable's
        // own values with 2, 3 and 2 decimals. Then come a resistance of 0.400 and both end
        // positions.
        List<String> expected = List.of("", class_2561.method_43471("mineelec.meter.cable_header").getString(),
            class_2561.method_43471("mineelec.meter.cable_live").getString(),
            class_2561.method_43469("mineelec.meter.cable_length", "4.0").getString(),
            class_2561.method_43469("mineelec.meter.voltage", String.format("%.2f", cable.getVoltage())).getString(),
            class_2561.method_43469("mineelec.meter.current", String.format("%.3f", cable.getCurrent())).getString(),
            class_2561.method_43469("mineelec.meter.resistance", "0.400").getString(),
            class_2561.method_43469("mineelec.meter.power", String.format("%.2f", cable.getPower())).getString(),
            class_2561.method_43469("mineelec.meter.cable_from_to", "0, 64, 0", "4, 64, 0").getString());
        // The expected lines copy the cable's own values, so this check keeps them from passing
        // when the cable carries nothing.
        assertTrue(cable.getVoltage() > 219f && cable.getCurrent() > 0.4f);

        h.useOn(ModItems.MULTIMETER, stone);
        assertEquals(expected, chat());
        h.useOn(ModItems.MULTIMETER, farStone);
        assertEquals("mineelec.msg.no_cable_detected", h.lastKey());

        h.player.chatMessages.clear();
        // With the player standing at z = -0.5 and then at z = -3 in the default look, use in the
        // air must give the same readout as use on stone.
        h.player.method_33574(new class_243(2.5, 63, -0.5));
        h.useInAir(ModItems.MULTIMETER);
        assertEquals(expected, chat());
        h.player.chatMessages.clear();
        h.player.method_33574(new class_243(2.5, 63, -3));
        h.useInAir(ModItems.MULTIMETER);
        assertEquals(expected, chat());
        // Facing -z turns the player away from the cable at z = 0. Use in the air therefore
        // depends on where the player looks, not only on distance.
        h.player.setLook(new class_243(0, 0, -1));
        h.useInAir(ModItems.MULTIMETER);
        assertEquals("mineelec.msg.no_cable_detected", h.lastKey());
    }

    @Test
    void wireCutterRemovesOnlyTheNearestCable() {
        class_2338 gen = h.place(ModBlocks.GENERATOR, 0, 64, 0);
        // Both cables start at the generator. near ends at y = 64, right above the stone at y =
        // 63, and other ends one block higher.
        CableEntity near = h.wire(gen, h.place(ModBlocks.LAMP, 4, 64, 0));
        CableEntity other = h.wire(gen, h.place(ModBlocks.LAMP, 4, 65, 0));
        class_2338 stone = h.place(class_2246.field_10085, 2, 63, 0);
        h.useOn(ModItems.WIRE_CUTTER, stone);
        assertEquals("mineelec.msg.cable_cut", h.lastKey());
        assertEquals(List.of(other), h.cables());
        // The cut cable must be marked removed, not just dropped from the list.
        assertTrue(near.method_31481());

        // The test expects a block six blocks under the remaining cable to be out of reach, so
        // nothing is cut.
        h.useOn(ModItems.WIRE_CUTTER, h.place(class_2246.field_10085, 2, 58, 0));
        assertEquals("mineelec.msg.no_cable_nearby", h.lastKey());
        assertEquals(1, h.cables().size());

        // In the air at z = -5 the remaining cable is still cut. A second use with no cables left
        // reports none nearby.
        h.player.method_33574(new class_243(2.5, 63.5, -5));
        h.useInAir(ModItems.WIRE_CUTTER);
        assertEquals("mineelec.msg.cable_cut", h.lastKey());
        assertTrue(h.cables().isEmpty());
        h.useInAir(ModItems.WIRE_CUTTER);
        assertEquals("mineelec.msg.no_cable_nearby", h.lastKey());
    }

    @Test
    void voltageTesterInHandShowsLiveAndDeadCables() {
        class_2338 gen = h.runningGenerator(0, 64, 0);
        CableEntity cable = h.wire(gen, h.place(ModBlocks.LAMP, 4, 64, 0));
        // The tester sits in slot 0 while slot 1 is selected, so for 20 ticks it is only carried
        // and must produce no particles.
        h.player.method_31548().main.set(0, new class_1799(ModItems.VOLTAGE_TESTER));
        h.player.method_31548().selectedSlot = 1;
        h.player.method_33574(new class_243(2.5, 63, -3));
        h.tick(20);
        assertTrue(h.world.particles.isEmpty());

        h.player.method_31548().selectedSlot = 0;
        // Once held, the tester must report within ten ticks. The overlay must carry the cable
        // voltage with two decimals, and the first particle must have a y color component of 1.
        h.tick(10);
        assertEquals("mineelec.msg.live_voltage", h.lastKey());
        assertTrue(h.player.overlayMessages.get(h.player.overlayMessages.size() - 1).getString().contains(String.format("%.2f", cable.getVoltage())));
        assertFalse(h.world.particles.isEmpty());
        assertEquals(1f, ((class_2390) h.world.particles.get(0).effect()).color().y);

        h.use(gen);
        // Clearing after the use means index 0 below comes from a reading taken after the
        // generator was used, which the test expects to be dead with a y component of 0.2.
        h.world.particles.clear();
        h.tick(10);
        assertEquals("mineelec.msg.no_voltage", h.lastKey());
        assertEquals(0.2f, ((class_2390) h.world.particles.get(0).effect()).color().y);
    }

    @Test
    void cableRemovesItselfOnceAnEndIsNoLongerConnectable() {
        class_2338 gen = h.place(ModBlocks.GENERATOR, 0, 64, 0), lamp = h.place(ModBlocks.LAMP, 4, 64, 0);
        CableEntity kept = h.wire(gen, h.place(ModBlocks.LAMP, 0, 64, 4));
        h.wire(gen, lamp);
        // Both cables must survive twenty ticks with their ends intact, so the removal below can
        // only come from the replaced lamp.
        h.tick(20);
        assertEquals(2, h.cables().size());
        h.world.method_8501(lamp, class_2246.field_10085.getDefaultState());
        h.tick(20);
        assertEquals(List.of(kept), h.cables());
    }

    /**
     * Builds a second block entity from the NBT of the one at pos, so each getter below reads what
     * came back through save and load.
     */
    private <T extends class_2586> T reload(class_2338 pos) {
        // The cast is unchecked and only takes effect where the caller uses the result. Callers
        // that chain a getter must name T, as in this.<BatteryBlockEntity>reload(bat), because
        // there is no assignment to infer it from.
        @SuppressWarnings("unchecked")
        T be = (T) class_2586.createFromNbt(pos, h.world.method_8320(pos), h.world.method_8321(pos).createNbt());
        // A different instance proves the values below came through NBT and not from the live
        // entity.
        assertNotSame(h.world.method_8321(pos), be);
        return be;
    }

    @Test
    void savedStateComesBackAfterSaveAndLoad() {
        class_2338 gen = h.place(ModBlocks.GENERATOR, 0, 64, 0), bat = h.place(ModBlocks.BATTERY, 2, 64, 0), alarm = h.place(ModBlocks.ALARM, 4, 64, 0);
        class_2338 breaker = h.place(ModBlocks.BREAKER, 6, 64, 0), charger = h.place(ModBlocks.CHARGER, 8, 64, 0);
        GeneratorBlockEntity g = h.fuel(gen, 3);
        g.method_5447(1, new class_1799(class_1802.field_8665, 2));
        // Property 0, set to 777, must come back as the burn time after reload.
        g.propertyDelegate.method_17391(0, 777);
        ((BatteryBlockEntity) h.world.method_8321(bat)).store(1234.5f);
        ((BreakerBlockEntity) h.world.method_8321(breaker)).setTripCurrent(3.25f);
        class_1799 pick = new class_1799(class_1802.field_8403);
        // The 120 set here must come back from method_7919 on the reloaded charger's item.
        pick.method_7974(120);
        ((ChargerBlockEntity) h.world.method_8321(charger)).setItem(pick);
        ((AlarmBlockEntity) h.world.method_8321(alarm)).drainInternal();

        GeneratorBlockEntity g2 = reload(gen);
        assertEquals(777, g2.getBurnTime());
        assertEquals(3, g2.method_5438(0).getCount());
        assertTrue(g2.method_5438(1).method_31574(class_1802.field_8665));
        assertEquals(1234.5f, this.<BatteryBlockEntity>reload(bat).getCharge());
        assertEquals(3.25f, this.<BreakerBlockEntity>reload(breaker).getTripCurrent());
        class_1799 back = this.<ChargerBlockEntity>reload(charger).getItem();
        assertTrue(back.method_31574(class_1802.field_8403));
        assertEquals(120, back.method_7919());
        // The test expects one drainInternal to leave 299/3 ≈ 99.667 percent. The float result is
        // compared within 1e-4.
        assertEquals(299f / 3f, this.<AlarmBlockEntity>reload(alarm).getInternalPercent(), 1e-4);

        class_2487 blank = new class_2487();
        BreakerBlockEntity fresh = new BreakerBlockEntity(breaker, h.world.method_8320(breaker));
        // Reading an empty compound must leave the breaker's default trip current of 10.
        fresh.method_11014(blank);
        assertEquals(10f, fresh.getTripCurrent());

        // A powered cable is used, so the saved powered flag, voltage and current are not all at
        // their defaults.
        CableEntity cable = h.wire(h.runningGenerator(0, 70, 0), h.place(ModBlocks.LAMP, 3, 74, 0));
        CableEntity loaded = ModEntities.CABLE.create(h.world);
        loaded.readNbt(cable.writeNbt(new class_2487()));
        // Position is compared through its string form, so all three coordinates are checked as
        // one list entry.
        Function<CableEntity, List<Object>> values = c -> List.of(c.getFrom(), c.getTo(), c.isPowered(), c.getVoltage(),
            c.getCurrent(), c.getResistance(), c.getLength(), c.method_19538().toString());
        assertTrue(cable.isPowered());
        assertEquals(values.apply(cable), values.apply(loaded));
    }
}
