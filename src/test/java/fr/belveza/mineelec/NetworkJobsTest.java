/*
 * Drives each electrical behaviour on the server side through Host's helpers. It covers the
 * generator's fuel and on/off cycle, placing and cutting cables, lamps in parallel and behind
 * switches and relays, and battery charge and discharge. It also covers the solar panel's time and
 * sky rules, the alarm's internal charge, charger repairs, the redstone adapter's two modes, the
 * breaker's threshold and reset, and generator overcurrent. Each test gets its own Host, one
 * second is 20 ticks, and wire always joins two blocks with two clicks of the cable item.
 */
package fr.belveza.mineelec;

import static org.junit.jupiter.api.Assertions.*;

import fr.belveza.mineelec.block.AlarmBlock;
import fr.belveza.mineelec.block.AlarmBlockEntity;
import fr.belveza.mineelec.block.BatteryBlock;
import fr.belveza.mineelec.block.BatteryBlockEntity;
import fr.belveza.mineelec.block.BreakerBlock;
import fr.belveza.mineelec.block.BreakerBlockEntity;
import fr.belveza.mineelec.block.BreakerScreenHandler;
import fr.belveza.mineelec.block.ChargerBlock;
import fr.belveza.mineelec.block.ChargerBlockEntity;
import fr.belveza.mineelec.block.GeneratorBlock;
import fr.belveza.mineelec.block.GeneratorBlockEntity;
import fr.belveza.mineelec.block.LampBlock;
import fr.belveza.mineelec.block.ModBlocks;
import fr.belveza.mineelec.block.ModSounds;
import fr.belveza.mineelec.block.RedstoneAdapterBlock;
import fr.belveza.mineelec.block.RelayBlock;
import fr.belveza.mineelec.block.SolarPanelBlock;
import fr.belveza.mineelec.block.SwitchBlock;
import fr.belveza.mineelec.entity.CableEntity;
import fr.belveza.mineelec.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_4970;

import org.junit.jupiter.api.Test;

class NetworkJobsTest {
    final Host h = new Host();

    @Test
    void generatorNeedsFuelThenTurnsOnAndOff() {
        class_2338 gen = h.place(ModBlocks.GENERATOR, 0, 64, 0), lamp = h.place(ModBlocks.LAMP, 4, 64, 0);
        CableEntity cable = h.wire(gen, lamp);
        // Without fuel the click only reports no_coal and the generator stays inactive.
        h.use(gen);
        assertEquals("mineelec.msg.no_coal", h.lastKey());
        assertFalse(h.get(gen, GeneratorBlock.ACTIVE));

        h.fuel(gen, 1);
        h.use(gen);
        assertEquals("mineelec.msg.generator_on", h.lastKey());
        assertTrue(h.get(gen, GeneratorBlock.ACTIVE));
        // Turning on powers the cable and lights the lamp at once, with no tick needed.
        assertTrue(cable.isPowered());
        assertTrue(h.get(lamp, LampBlock.LIT));

        h.use(gen);
        assertEquals("mineelec.msg.generator_off", h.lastKey());
        assertFalse(cable.isPowered());
        assertFalse(h.get(lamp, LampBlock.LIT));
    }

    @Test
    void generatorBurnsOneCoalEach1600SecondsThenStops() {
        class_2338 gen = h.place(ModBlocks.GENERATOR, 0, 64, 0), lamp = h.place(ModBlocks.LAMP, 4, 64, 0);
        h.wire(gen, lamp);
        GeneratorBlockEntity be = h.fuel(gen, 2);
        h.use(gen);
        // The first second takes one coal from the stack of two and sets the burn time to 1600
        // seconds.
        h.tick(20);
        assertEquals(1, be.method_5438(0).getCount());
        assertEquals(1600, be.getBurnTime());
        // After those 1600 seconds the second coal is still in the slot; it is taken only in the
        // following second.
        h.tick(1600 * 20);
        assertEquals(1, be.method_5438(0).getCount());
        h.tick(20);
        assertTrue(be.method_5438(0).method_7960());
        // Another 1601 seconds burn the last coal out, and the generator then turns off and
        // darkens the lamp.
        h.tick(1601 * 20);
        assertFalse(h.get(gen, GeneratorBlock.ACTIVE));
        assertFalse(h.get(lamp, LampBlock.LIT));
    }

    @Test
    void brokenGeneratorDropsItsFuelAndCutsPower() {
        class_2338 gen = h.runningGenerator(0, 64, 0), lamp = h.place(ModBlocks.LAMP, 4, 64, 0);
        h.wire(gen, lamp);
        // Replacing the generator with air drops its fuel as one stack and darkens the lamp
        // without a tick.
        h.world.method_8501(gen, class_2246.field_10124.getDefaultState());
        assertEquals(1, h.world.drops.size());
        assertTrue(h.world.drops.get(0).method_31574(class_1802.field_8713));
        assertFalse(h.get(lamp, LampBlock.LIT));
    }

    @Test
    void cableItemTakesTwoClicksOnConnectableBlocks() {
        class_2338 gen = h.place(ModBlocks.GENERATOR, 0, 64, 0), lamp = h.place(ModBlocks.LAMP, 4, 66, 0);
        class_2338 stone = h.place(class_2246.field_10085, 2, 64, 0);
        // Stone cannot be connected, so the click fails with a message and no start is selected.
        assertEquals(class_1269.field_5814, h.useOn(ModItems.VISIBLE_CABLE, stone));
        assertEquals("mineelec.msg.not_connectable", h.lastKey());

        h.useOn(ModItems.VISIBLE_CABLE, gen);
        assertEquals("mineelec.msg.start_selected", h.lastKey());
        assertTrue(h.cables().isEmpty());
        h.useOn(ModItems.VISIBLE_CABLE, lamp);
        assertEquals("mineelec.msg.cable_placed", h.lastKey());
        CableEntity cable = h.cables().get(0);
        assertEquals(gen, cable.getFrom());
        assertEquals(lamp, cable.getTo());
        // The cable stands at the midpoint of the two block centres: x is (0.5+4.5)/2 = 2.5 and y
        // is (64.5+66.5)/2 = 65.5.
        assertEquals(2.5, cable.method_19538().field_1352, 1e-9);
        assertEquals(65.5, cable.method_19538().field_1351, 1e-9);
    }

    @Test
    void refusedSecondClickDropsTheStart() {
        class_2338 gen = h.place(ModBlocks.GENERATOR, 0, 64, 0), lamp = h.place(ModBlocks.LAMP, 4, 64, 0);
        h.useOn(ModItems.VISIBLE_CABLE, gen);
        // A click on empty space fails and drops the generator as start, so the next click on the
        // lamp begins a new cable instead of finishing one.
        assertEquals(class_1269.field_5814, h.useOn(ModItems.VISIBLE_CABLE, new class_2338(9, 64, 9)));
        h.useOn(ModItems.VISIBLE_CABLE, lamp);
        assertEquals("mineelec.msg.start_selected", h.lastKey());
        assertTrue(h.cables().isEmpty());
    }

    @Test
    void placedCableLightsTheLampAndCutCableDarksIt() {
        class_2338 gen = h.runningGenerator(0, 64, 0), lamp = h.place(ModBlocks.LAMP, 4, 64, 0);
        h.wire(gen, lamp);
        assertTrue(h.get(lamp, LampBlock.LIT));
        // The wire cutter used on the generator end removes the cable, and the lamp goes dark.
        h.useOn(ModItems.WIRE_CUTTER, gen);
        assertTrue(h.cables().isEmpty());
        assertFalse(h.get(lamp, LampBlock.LIT));
    }

    @Test
    void lampsInParallelAndBehindSwitchesAndRelays() {
        class_2338 gen = h.runningGenerator(0, 64, 0);
        class_2338 lamp1 = h.place(ModBlocks.LAMP, 4, 64, 0), lamp2 = h.place(ModBlocks.LAMP, 0, 64, 4);
        h.wire(gen, lamp1);
        h.wire(gen, lamp2);
        assertTrue(h.get(lamp1, LampBlock.LIT));
        assertTrue(h.get(lamp2, LampBlock.LIT));

        // A new switch is open, so the lamp behind it stays dark until a right-click closes the
        // switch; a second click opens it again.
        class_2338 sw = h.place(ModBlocks.SWITCH, -4, 64, 0), lamp3 = h.place(ModBlocks.LAMP, -8, 64, 0);
        h.wire(gen, sw);
        h.wire(sw, lamp3);
        assertFalse(h.get(lamp3, LampBlock.LIT));
        h.use(sw);
        assertTrue(h.get(sw, SwitchBlock.POWERED));
        assertTrue(h.get(lamp3, LampBlock.LIT));
        h.use(sw);
        assertFalse(h.get(lamp3, LampBlock.LIT));

        class_2338 relay = h.place(ModBlocks.RELAY, 0, 64, -4), lamp4 = h.place(ModBlocks.LAMP, 0, 64, -8);
        h.wire(gen, relay);
        h.wire(relay, lamp4);
        // A relay needs no click: it passes power and shows this through POWERED.
        assertTrue(h.get(relay, RelayBlock.POWERED));
        assertTrue(h.get(lamp4, LampBlock.LIT));
    }

    @Test
    void batteryChargesFromTheGeneratorThenPowersTheLamps() {
        class_2338 gen = h.runningGenerator(0, 64, 0), bat = h.place(ModBlocks.BATTERY, 4, 64, 0), lamp = h.place(ModBlocks.LAMP, 8, 64, 0);
        h.wire(gen, bat);
        h.wire(bat, lamp);
        BatteryBlockEntity battery = (BatteryBlockEntity) h.world.method_8321(bat);
        h.tick(40);
        // Two cables reach the battery, so each second charges it twice by 2.
        assertEquals(8f, battery.getCharge(), 1e-4);
        // After 5000 more is stored, one second is enough for LEVEL to read 2.
        battery.store(5000f);
        h.tick(20);
        assertEquals(2, (int) h.get(bat, BatteryBlock.LEVEL));

        // With the generator off, the battery alone keeps the lamp lit, and its charge falls while
        // it reports discharging.
        h.use(gen);
        h.tick(20);
        assertTrue(h.get(lamp, LampBlock.LIT));
        float before = battery.getCharge();
        h.tick(60);
        assertTrue(battery.getCharge() < before);
        assertTrue(battery.isDischarging());

        // Even with the generator removed, the battery keeps the lamp lit.
        h.world.method_8501(gen, class_2246.field_10124.getDefaultState());
        assertTrue(h.get(lamp, LampBlock.LIT));
    }

    @Test
    void batteryThatRunsEmptyDarksItsLampsAndStopsRecomputing() {
        class_2338 bat = h.place(ModBlocks.BATTERY, 4, 64, 0), lamp = h.place(ModBlocks.LAMP, 8, 64, 0);
        CableEntity cable = h.wire(bat, lamp);
        BatteryBlockEntity battery = (BatteryBlockEntity) h.world.method_8321(bat);
        // 0.01 is used up within two seconds, yet the lamp stays lit then and darkens only one
        // second later.
        battery.store(0.01f);
        h.tick(40);
        assertTrue(battery.isEmpty());
        assertTrue(h.get(lamp, LampBlock.LIT));
        h.tick(20);
        assertFalse(h.get(lamp, LampBlock.LIT));
        assertFalse(cable.isPowered());
        // Once the battery is empty its network is not recomputed, so a cable forced to powered
        // stays powered.
        cable.setPowered(true);
        h.tick(20);
        assertTrue(cable.isPowered());
    }

    @Test
    void removedBlockCutsThePowerThroughItAndOpensNothing() {
        class_2338 gen = h.runningGenerator(0, 64, 0), relay = h.place(ModBlocks.RELAY, 4, 64, 0), lamp = h.place(ModBlocks.LAMP, 8, 64, 0);
        h.wire(gen, relay);
        h.wire(relay, lamp);
        assertTrue(h.get(lamp, LampBlock.LIT));
        // Removing the relay darkens the lamp behind it at once.
        h.world.method_8501(relay, class_2246.field_10124.getDefaultState());
        assertFalse(h.get(lamp, LampBlock.LIT));

        class_2338 sw = h.place(ModBlocks.SWITCH, 0, 64, 4), lamp2 = h.place(ModBlocks.LAMP, 0, 64, 8);
        h.wire(gen, sw);
        h.wire(sw, lamp2);
        h.world.method_8501(sw, class_2246.field_10124.getDefaultState());
        // By the next second every cable with a removed end is gone, including the two on the
        // relay.
        h.tick(20);
        assertEquals(0, h.cables().size());
        assertFalse(h.get(lamp, LampBlock.LIT));
        assertFalse(h.get(lamp2, LampBlock.LIT));
    }

    @Test
    void emptyBatteryPowersNothing() {
        class_2338 bat = h.place(ModBlocks.BATTERY, 4, 64, 0), lamp = h.place(ModBlocks.LAMP, 8, 64, 0);
        h.wire(bat, lamp);
        // A battery with no stored charge leaves the lamp dark.
        h.tick(40);
        assertFalse(h.get(lamp, LampBlock.LIT));
    }

    @Test
    void solarPanelFollowsDaySkyAndRain() {
        // 5980 plus one second of 20 ticks gives 6000, where the panel gives its full 220.
        h.world.setTimeOfDay(5980);
        class_2338 panel = h.place(ModBlocks.SOLAR_PANEL, 0, 64, 0), bat = h.place(ModBlocks.BATTERY, 4, 64, 0), lamp = h.place(ModBlocks.LAMP, 8, 64, 0);
        h.wire(panel, bat);
        h.wire(panel, lamp);
        h.tick(20);
        assertEquals(6000, h.world.method_8532());
        assertTrue(h.get(panel, SolarPanelBlock.ACTIVE));
        assertEquals(220f, SolarPanelBlock.getVoltage(h.world, panel), 1e-3);
        assertTrue(h.get(lamp, LampBlock.LIT));
        // One second from the panel adds 1 to the battery's charge.
        assertEquals(1f, ((BatteryBlockEntity) h.world.method_8321(bat)).getCharge(), 1e-4);

        // Rain, and later a block above the panel at y 70, each turn it off; clearing the rain
        // turns it back on.
        h.world.setRaining(true);
        h.tick(40);
        assertFalse(h.get(panel, SolarPanelBlock.ACTIVE));
        h.world.setRaining(false);
        h.tick(40);
        assertTrue(h.get(panel, SolarPanelBlock.ACTIVE));
        h.place(class_2246.field_10085, 0, 70, 0);
        h.tick(40);
        assertFalse(h.get(panel, SolarPanelBlock.ACTIVE));
    }

    @Test
    void solarPanelIsOffAtNightAndTooWeakAtDawn() {
        // At time 14000 the panel is off and gives 0.
        h.world.setTimeOfDay(14000);
        class_2338 panel = h.place(ModBlocks.SOLAR_PANEL, 0, 64, 0), lamp = h.place(ModBlocks.LAMP, 8, 64, 0);
        h.wire(panel, lamp);
        h.tick(20);
        assertFalse(h.get(panel, SolarPanelBlock.ACTIVE));
        assertEquals(0f, SolarPanelBlock.getVoltage(h.world, panel));

        // 480 plus two seconds is 520 ticks, giving 220 × 520 / 6000, about 19.07: the panel is
        // active but too weak to light the lamp.
        h.world.setTimeOfDay(480);
        h.tick(40);
        assertTrue(h.get(panel, SolarPanelBlock.ACTIVE));
        assertEquals(220f * 520 / 6000, SolarPanelBlock.getVoltage(h.world, panel), 1e-3);
        assertFalse(h.get(lamp, LampBlock.LIT));
    }

    @Test
    void alarmRechargesWhilePoweredAndRingsUntilEmpty() {
        class_2338 gen = h.runningGenerator(0, 64, 0), alarmPos = h.place(ModBlocks.ALARM, 4, 64, 0);
        h.wire(gen, alarmPos);
        AlarmBlockEntity alarm = (AlarmBlockEntity) h.world.method_8321(alarmPos);
        class_2487 low = new class_2487();
        // The alarm's internal charge is set to 2 by loading it from saved data under the key
        // internalCharge.
        low.method_10548("internalCharge", 2f);
        alarm.method_11014(low);
        h.tick(40);
        assertTrue(h.get(alarmPos, AlarmBlock.POWERED));
        assertFalse(h.get(alarmPos, AlarmBlock.RINGING));
        // Two powered seconds bring the internal percentage to 42/3, about 14, and a powered alarm
        // makes no sound.
        assertEquals(42f / 3f, alarm.getInternalPercent(), 1e-3);
        assertTrue(h.world.sounds.isEmpty());

        alarm.method_11014(low);
        // With the charge set back to 2, turning the generator off starts the ringing at once.
        h.use(gen);
        assertTrue(h.get(alarmPos, AlarmBlock.RINGING));
        h.tick(200);
        // Over ten seconds it beeps twice with the alarm sound, then its internal charge runs out
        // and it stops ringing.
        assertEquals(2, h.world.sounds.size());
        assertSame(ModSounds.ALARM_BEEP, h.world.sounds.get(0).sound());
        assertFalse(h.get(alarmPos, AlarmBlock.RINGING));
        assertFalse(alarm.hasInternalCharge());
    }

    @Test
    void chargerTakesOneDamagedItemAndRepairsItWhilePowered() {
        class_2338 gen = h.place(ModBlocks.GENERATOR, 0, 64, 0), chargerPos = h.place(ModBlocks.CHARGER, 4, 64, 0);
        h.fuel(gen, 4);
        h.wire(gen, chargerPos);
        ChargerBlockEntity charger = (ChargerBlockEntity) h.world.method_8321(chargerPos);

        h.player.setStackInHand(class_1268.field_5808, new class_1799(class_1802.field_8713, 3));
        // Coal is refused as not chargeable, and the charger stays empty.
        h.use(chargerPos);
        assertEquals("mineelec.msg.not_chargeable", h.lastKey());
        assertTrue(charger.getItem().method_7960());

        class_1799 pick = new class_1799(class_1802.field_8403);
        pick.method_7974(45);
        // A pickaxe with 45 damage is taken whole from the hand, leaving that stack empty.
        h.player.setStackInHand(class_1268.field_5808, pick);
        h.use(chargerPos);
        assertEquals("mineelec.msg.item_placed", h.lastKey());
        assertTrue(pick.method_7960());
        // While unpowered, two seconds repair nothing.
        h.tick(40);
        assertEquals(45, charger.getItem().method_7919());

        h.use(gen);
        assertTrue(h.get(chargerPos, ChargerBlock.POWERED));
        // Once powered, three seconds bring the damage from 45 down to 0.
        h.tick(60);
        assertEquals(0, charger.getItem().method_7919());
        h.use(gen);
        assertFalse(h.get(chargerPos, ChargerBlock.POWERED));

        // A click on a charger that holds an item returns the item to the main hand.
        h.use(chargerPos);
        assertEquals("mineelec.msg.item_retrieved", h.lastKey());
        assertTrue(h.player.method_6047().method_31574(class_1802.field_8403));
        assertTrue(charger.getItem().method_7960());

        charger.setItem(new class_1799(class_1802.field_8403));
        // Replacing the charger with air drops the item it holds.
        h.world.method_8501(chargerPos, class_2246.field_10124.getDefaultState());
        assertTrue(h.world.drops.get(0).method_31574(class_1802.field_8403));
    }

    @Test
    void redstoneAdapterBridgesNetworkAndRedstone() {
        class_2338 gen = h.runningGenerator(0, 64, 0), out = h.place(ModBlocks.RS_ADAPTER, 4, 64, 0);
        class_2338 in = h.place(ModBlocks.RS_ADAPTER, 5, 64, 0), lamp = h.place(ModBlocks.LAMP, 9, 64, 0);
        // A click switches the adapter to redstone-to-network mode, and a lamp wired to it stays
        // dark without a redstone signal.
        h.use(in);
        assertEquals("mineelec.msg.mode_rs_to_elec", h.lastKey());
        assertEquals(RedstoneAdapterBlock.Mode.RS_TO_ELEC, h.get(in, RedstoneAdapterBlock.MODE));
        h.wire(in, lamp);
        assertFalse(h.get(lamp, LampBlock.LIT));

        h.wire(gen, out);
        // The other adapter, still in its first mode, takes network power and gives strength 15;
        // the adjacent adapter at x 5 picks this up and lights its lamp.
        assertTrue(h.get(out, RedstoneAdapterBlock.POWERED));
        assertEquals(15, ModBlocks.RS_ADAPTER.method_9524(h.world.method_8320(out), h.world, out, class_2350.EAST));
        assertTrue(h.get(in, RedstoneAdapterBlock.POWERED));
        assertTrue(h.get(lamp, LampBlock.LIT));

        // Turning the generator off clears both adapters and the lamp.
        h.use(gen);
        assertFalse(h.get(out, RedstoneAdapterBlock.POWERED));
        assertFalse(h.get(in, RedstoneAdapterBlock.POWERED));
        assertFalse(h.get(lamp, LampBlock.LIT));

        h.use(in);
        assertEquals("mineelec.msg.mode_elec_to_rs", h.lastKey());
        // A block that always gives strength 15 sits above the adapter; the next click changes
        // mode again, and the adapter reads that signal and lights the lamp.
        h.place(new class_2248(new class_4970.class_2251()) {
            @Override public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 15; }
        }, 5, 65, 0);
        h.use(in);
        assertTrue(h.get(in, RedstoneAdapterBlock.POWERED));
        assertTrue(h.get(lamp, LampBlock.LIT));
    }

    @Test
    void breakerPassesPowerTripsAboveItsThresholdAndResetsWithTheScrewdriver() {
        class_2338 gen = h.runningGenerator(0, 64, 0), breaker = h.place(ModBlocks.BREAKER, 4, 64, 0), lamp = h.place(ModBlocks.LAMP, 8, 64, 0);
        // A player 100 blocks away must get no breaker message.
        class_3222 far = new class_3222(h.world);
        far.method_33574(new net.minecraft.class_243(100, 64, 0));
        // A second breaker with a 0.3 threshold stays closed on a circuit that has no source.
        class_2338 other = h.place(ModBlocks.BREAKER, 0, 70, 0);
        h.wire(other, h.place(ModBlocks.LAMP, 4, 70, 0));
        ((BreakerBlockEntity) h.world.method_8321(other)).setTripCurrent(0.3f);
        h.wire(gen, breaker);
        h.wire(breaker, lamp);
        assertTrue(h.get(breaker, BreakerBlock.POWERED));
        assertTrue(h.get(lamp, LampBlock.LIT));
        assertFalse(h.get(other, BreakerBlock.TRIPPED));

        h.player.setStackInHand(class_1268.field_5808, class_1799.field_8037);
        // An empty-hand click reports the breaker's state, with the default threshold 10.0 in the
        // message.
        h.use(breaker);
        assertEquals("mineelec.msg.breaker_ok", h.lastKey());
        assertTrue(h.player.overlayMessages.get(h.player.overlayMessages.size() - 1).getString().contains("10.0"));

        ((BreakerBlockEntity) h.world.method_8321(breaker)).setTripCurrent(0.3f);
        // With the threshold at 0.3, turning the generator off and on trips the breaker, darkens
        // the lamp and notifies only the nearby player.
        h.use(gen);
        h.use(gen);
        assertTrue(h.get(breaker, BreakerBlock.TRIPPED));
        assertFalse(h.get(lamp, LampBlock.LIT));
        assertTrue(h.player.overlayMessages.stream().anyMatch(m -> "mineelec.msg.breaker_tripped_current".equals(m.getKey())));
        assertTrue(far.overlayMessages.isEmpty());

        // A tripped breaker refuses an empty-hand click; with the screwdriver it resets, relights
        // the lamp under the threshold of 5 and opens its menu.
        h.use(breaker);
        assertEquals("mineelec.msg.breaker_tripped_use_screwdriver", h.lastKey());
        ((BreakerBlockEntity) h.world.method_8321(breaker)).setTripCurrent(5f);
        h.hold(ModItems.SCREWDRIVER);
        h.use(breaker);
        assertFalse(h.get(breaker, BreakerBlock.TRIPPED));
        assertTrue(h.get(lamp, LampBlock.LIT));
        assertInstanceOf(BreakerScreenHandler.class, h.player.field_7512);
    }

    @Test
    void overcurrentStopsTheGenerator() {
        class_2338 gen = h.runningGenerator(0, 64, 0);
        // Sixty lamps, in a 10 by 6 grid at z 3, make the generator turn itself off with an
        // overcurrent message.
        for (int i = 0; i < 60; i++) h.wire(gen, h.place(ModBlocks.LAMP, i % 10, 65 + i / 10, 3));
        assertFalse(h.get(gen, GeneratorBlock.ACTIVE));
        assertTrue(h.player.overlayMessages.stream().anyMatch(m -> "mineelec.msg.overcurrent".equals(m.getKey())));
    }
}
