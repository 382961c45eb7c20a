/*
 * Reads electrical state and prints it to the player. A click on a block tests it against a fixed
 * chain of block types; the first match sends a blank separator, a header and that block's
 * readings, then returns. A click on any other block, or a use in the air, instead looks for
 * nearby CableEntity instances and picks the one whose segment between block centres lies closest
 * to the clicked point or to the look ray. Its readings are printed through showCableInfo when
 * that distance is under 1.5 blocks. All work runs on the server, with translation keys and
 * formatted numbers.
 */
package fr.belveza.mineelec.item;

import fr.belveza.mineelec.block.AlarmBlock;
import fr.belveza.mineelec.block.AlarmBlockEntity;
import fr.belveza.mineelec.block.BatteryBlockEntity;
import fr.belveza.mineelec.block.BreakerBlock;
import fr.belveza.mineelec.block.BreakerBlockEntity;
import fr.belveza.mineelec.block.GeneratorBlock;
import fr.belveza.mineelec.block.LampBlock;
import fr.belveza.mineelec.block.ModBlocks;
import fr.belveza.mineelec.block.RelayBlock;
import fr.belveza.mineelec.block.SolarPanelBlock;
import fr.belveza.mineelec.block.SwitchBlock;
import fr.belveza.mineelec.entity.CableEntity;
import fr.belveza.mineelec.network.ElectricityNetwork;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

/**
 * Multimètre
 * Clic droit sur un bloc  → infos sur le bloc ciblé
 * Clic droit dans le vide → infos du câble le plus proche
 */
public class MultimeterItem extends class_1792 {

    public MultimeterItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        tooltip.add(class_2561.method_43471("mineelec.tooltip.multimeter"));
        tooltip.add(class_2561.method_43471("mineelec.tooltip.multimeter2"));
    }

    // ── Clic droit sur un bloc ────────────────────────────────────────

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 world = ctx.method_8045();
        // Only the server builds the readout; the client returns immediately.
        if (world.field_9236) return class_1269.field_5812;

        class_1657 player   = ctx.method_8036();
        class_2338 pos      = ctx.method_8037();
        // The state is read once and each branch below tests its block type with method_27852,
        // then reads that block's own properties from it.
        class_2680 state    = world.method_8320(pos);

        if (state.method_27852(ModBlocks.GENERATOR)) {
            boolean active = state.method_11654(GeneratorBlock.ACTIVE);
            // Lines sent with false go to chat; the "no cable" notice further down is sent with
            // true, so it shows above the hotbar instead.
            player.method_7353(class_2561.method_43470(""), false);                         // séparateur
            player.method_7353(class_2561.method_43471("mineelec.meter.generator_header"), false);
            player.method_7353(class_2561.method_43471(active
                    ? "mineelec.meter.state_active"
                    : "mineelec.meter.state_inactive"), false);
            // Nominal voltage and internal resistance are shown only while the generator is
            // active.
            if (active) {
                player.method_7353(class_2561.method_43469("mineelec.meter.nominal_voltage", ElectricityNetwork.GENERATOR_VOLTAGE), false);
                player.method_7353(class_2561.method_43469("mineelec.meter.internal_resistance", ElectricityNetwork.GENERATOR_R_INT), false);
            }
            return class_1269.field_5812;
        }

        if (state.method_27852(ModBlocks.SOLAR_PANEL)) {
            boolean active = state.method_11654(SolarPanelBlock.ACTIVE);
            float voltage  = SolarPanelBlock.getVoltage(world, pos);
            // Efficiency is the panel voltage as a percentage of 220 V: 165 V gives 75, printed
            // with no decimals.
            float factor   = (voltage / 220.0f) * 100f;

            player.method_7353(class_2561.method_43470(""), false);
            player.method_7353(class_2561.method_43471("mineelec.meter.solar_header"), false);
            player.method_7353(class_2561.method_43471(active
                    ? "mineelec.meter.state_active"
                    : "mineelec.meter.state_inactive"), false);
            player.method_7353(class_2561.method_43469("mineelec.meter.voltage",
                    String.format("%.1f", voltage)), false);
            player.method_7353(class_2561.method_43469("mineelec.meter.efficiency",
                    String.format("%.0f", factor)), false);
            return class_1269.field_5812;
        }

        if (state.method_27852(ModBlocks.SWITCH)) {
            boolean on = state.method_11654(SwitchBlock.POWERED);
            player.method_7353(class_2561.method_43470(""), false);
            player.method_7353(class_2561.method_43471("mineelec.meter.switch_header"), false);
            player.method_7353(class_2561.method_43471(on
                    ? "mineelec.meter.switch_closed"
                    : "mineelec.meter.switch_open"), false);
            player.method_7353(class_2561.method_43469("mineelec.meter.resistance",
                    on ? ElectricityNetwork.SWITCH_RESISTANCE : "∞"), false);
            return class_1269.field_5812;
        }

        if (state.method_27852(ModBlocks.LAMP)) {
            boolean lit = state.method_11654(LampBlock.LIT);
            player.method_7353(class_2561.method_43470(""), false);
            player.method_7353(class_2561.method_43471("mineelec.meter.lamp_header"), false);
            player.method_7353(class_2561.method_43471(lit
                    ? "mineelec.meter.lamp_on"
                    : "mineelec.meter.lamp_off"), false);
            player.method_7353(class_2561.method_43469("mineelec.meter.resistance", ElectricityNetwork.LAMP_RESISTANCE), false);
            return class_1269.field_5812;
        }

        if (state.method_27852(ModBlocks.BATTERY)) {
            // If the block entity is missing or of another type nothing is printed, but the click
            // still ends here.
            if (world.method_8321(pos) instanceof BatteryBlockEntity be) {
                player.method_7353(class_2561.method_43470(""), false);
                player.method_7353(class_2561.method_43471("mineelec.meter.battery_header"), false);
                player.method_7353(class_2561.method_43469("mineelec.meter.battery_charge",
                        String.format("%.1f", be.getCharge()),
                        String.format("%.0f", be.getMaxCapacity())), false);
                player.method_7353(class_2561.method_43469("mineelec.meter.battery_level",
                        String.format("%.1f", be.getPercent())), false);
                // Bar graphique
                int bars = (int)(be.getPercent() / 10f);
                String bar = "§a" + "|".repeat(bars)
                        + "§7" + "|".repeat(10 - bars);
                player.method_7353(class_2561.method_43470("§eCharge    : [" + bar + "§e]"), false);
                String statusKey;
                // The first true test wins: empty comes first, then full only when not
                // discharging. A full battery that is discharging falls through to the charging
                // and discharging tests, and the last branch reuses the full label.
                if (be.isEmpty())                          statusKey = "mineelec.meter.battery_empty";
                else if (be.isFull() && !be.isDischarging()) statusKey = "mineelec.meter.battery_full";
                else if (be.isCharging())                  statusKey = "mineelec.meter.battery_charging";
                else if (be.isDischarging())               statusKey = "mineelec.meter.battery_discharging";
                else if (be.isIdle())                      statusKey = "mineelec.meter.battery_idle";
                else                                       statusKey = "mineelec.meter.battery_full";
                player.method_7353(class_2561.method_43469("mineelec.meter.state_label",
                        class_2561.method_43471(statusKey)), false);
            }
            return class_1269.field_5812;
        }

        if (state.method_27852(ModBlocks.ALARM)) {
            if (world.method_8321(pos) instanceof AlarmBlockEntity be) {
                boolean powered = state.method_11654(AlarmBlock.POWERED);
                boolean ringing = state.method_11654(AlarmBlock.RINGING);
                // Powered is tested before ringing, so a powered alarm reports powered even when
                // its RINGING property is also set.
                String stateKey = powered ? "mineelec.meter.alarm_powered"
                        : ringing  ? "mineelec.meter.alarm_ringing"
                        : "mineelec.meter.alarm_silent";
                player.method_7353(class_2561.method_43470(""), false);
                player.method_7353(class_2561.method_43471("mineelec.meter.alarm_header"), false);
                player.method_7353(class_2561.method_43469("mineelec.meter.state_label",
                        class_2561.method_43471(stateKey)), false);
                // Same ten-mark gauge as the battery, built from the alarm's internal percentage;
                // "%%" prints a literal percent sign after the rounded value.
                int bars = (int)(be.getInternalPercent() / 10f);
                String bar = "§a" + "|".repeat(bars) + "§7" + "|".repeat(10 - bars);
                player.method_7353(class_2561.method_43470("§eBatterie  : [" + bar + "§e] §f"
                        + String.format("%.0f%%", be.getInternalPercent())), false);
            }
            return class_1269.field_5812;
        }

        if (state.method_27852(ModBlocks.RELAY)) {
            boolean powered = state.method_11654(RelayBlock.POWERED);
            player.method_7353(class_2561.method_43470(""), false);
            player.method_7353(class_2561.method_43471("mineelec.meter.relay_header"), false);
            player.method_7353(class_2561.method_43471(powered
                    ? "mineelec.meter.relay_active"
                    : "mineelec.meter.relay_inactive"), false);
            return class_1269.field_5812;
        }

        if (state.method_27852(ModBlocks.BREAKER)) {
            boolean powered = state.method_11654(BreakerBlock.POWERED);
            boolean tripped = state.method_11654(BreakerBlock.TRIPPED);
            String stateKey;
            // Tripped is tested first, so a tripped breaker is never reported as armed.
            if (tripped)      stateKey = "mineelec.meter.breaker_tripped";
            else if (powered) stateKey = "mineelec.meter.breaker_armed_live";
            else              stateKey = "mineelec.meter.breaker_armed_off";
            player.method_7353(class_2561.method_43470(""), false);
            player.method_7353(class_2561.method_43471("mineelec.meter.breaker_header"), false);
            player.method_7353(class_2561.method_43469("mineelec.meter.state_label",
                    class_2561.method_43471(stateKey)), false);
            // The threshold comes from the block entity when present and falls back to
            // BreakerBlock.TRIP_CURRENT otherwise.
            float threshold = world.method_8321(pos) instanceof BreakerBlockEntity be
                    ? be.getTripCurrent() : BreakerBlock.TRIP_CURRENT;
            player.method_7353(class_2561.method_43469("mineelec.meter.breaker_threshold", threshold), false);
            return class_1269.field_5812;
        }

        // ── Câble visible ────────────────────────────────────────────
        class_243 hitVec = ctx.method_17698();
        // Candidates are all cables touching a 4-block cube centred on the hit point (grown by 2
        // on every side); each is ranked by distance from the hit point to its segment.
        List<CableEntity> cables = world.method_8390(CableEntity.class,
                new class_238(hitVec, hitVec).method_1014(2.0), e -> true);
        CableEntity closest = null;
        // Starting from the largest double makes the first cable with a finite distance the
        // initial closest.
        double minDist      = Double.MAX_VALUE;
        for (CableEntity cable : cables) {
            double dist = distToSegment(hitVec,
                    class_243.method_24953(cable.getFrom()), class_243.method_24953(cable.getTo()));
            // The comparison is strict, so on a tie the cable listed first is kept.
            if (dist < minDist) { minDist = dist; closest = cable; }
        }
        if (closest != null && minDist < 1.5) {
            showCableInfo(player, closest);
        } else {
            player.method_7353(class_2561.method_43471("mineelec.msg.no_cable_detected"), true);
        }
        return class_1269.field_5812;
    }

    // ── Clic droit dans le vide ──────────────────────────────────────

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // Same server-only rule as the block click; the client just hands back the held stack.
        if (world.field_9236) return class_1271.method_22427(player.method_5998(hand));

        class_243 eyePos = player.method_33571();
        // Reach is 5 blocks: the ray runs from the eye to the eye plus five times the look
        // direction.
        class_243 lookVec = player.method_5828(1.0f).method_1021(5.0); // portée 5 blocs
        class_243 endPos  = eyePos.method_1019(lookVec);

        // The box spans both ends of the ray grown by 1 block, so cables close beside the ray are
        // also found.
        class_238 searchBox = new class_238(eyePos, endPos).method_1014(1.0);
        List<CableEntity> cables = world.method_8390(CableEntity.class, searchBox, e -> true);

        CableEntity closest = null;
        double minDist      = Double.MAX_VALUE;
        for (CableEntity cable : cables) {
            // Distance is measured from the look ray, taken at 51 points from the eye to the end of
            // the reach. Only cables passing within 1.5 blocks of the ray qualify.
            double dist = Double.MAX_VALUE;
            // The points are i/50 of the way along, 0.1 blocks apart over the 5-block ray, so the
            // result is the smallest distance at those points, not an exact ray-to-segment
            // distance.
            for (int i = 0; i <= 50; i++) dist = Math.min(dist, distToSegment(eyePos.method_35590(endPos, i / 50.0),
                    class_243.method_24953(cable.getFrom()), class_243.method_24953(cable.getTo())));
            if (dist < minDist) { minDist = dist; closest = cable; }
        }
        if (closest != null && minDist < 1.5) {
            showCableInfo(player, closest);
        } else {
            player.method_7353(class_2561.method_43471("mineelec.msg.no_cable_detected"), true);
        }
        // The held stack is returned whether or not a cable was found.
        return class_1271.method_22427(player.method_5998(hand));
    }

    // ── Affichage infos câble ────────────────────────────────────────

    private void showCableInfo(class_1657 player, CableEntity cable) {
        // The values come from the cable's getters unchanged; this method only formats them:
        // length with 1 decimal, voltage and power with 2, current and resistance with 3.
        // String.format uses the default locale, so the decimal separator can be a comma.
        float voltage    = cable.getVoltage();
        float current    = cable.getCurrent();
        float resistance = cable.getResistance();
        float power      = cable.getPower();
        float length     = cable.getLength();

        player.method_7353(class_2561.method_43470(""), false);
        player.method_7353(class_2561.method_43471("mineelec.meter.cable_header"), false);
        player.method_7353(class_2561.method_43471(cable.isPowered()
                ? "mineelec.meter.cable_live" : "mineelec.meter.cable_dead"), false);
        player.method_7353(class_2561.method_43469("mineelec.meter.cable_length",
                String.format("%.1f", length)), false);
        player.method_7353(class_2561.method_43469("mineelec.meter.voltage",
                String.format("%.2f", voltage)), false);
        player.method_7353(class_2561.method_43469("mineelec.meter.current",
                String.format("%.3f", current)), false);
        player.method_7353(class_2561.method_43469("mineelec.meter.resistance",
                String.format("%.3f", resistance)), false);
        player.method_7353(class_2561.method_43469("mineelec.meter.power",
                String.format("%.2f", power)), false);
        // Both ends are shown as short coordinate strings of the stored block positions, not of
        // the block centres used for distances.
        player.method_7353(class_2561.method_43469("mineelec.meter.cable_from_to",
                cable.getFrom().method_23854(), cable.getTo().method_23854()), false);
    }

    // Distance d'un point à un segment AB
    private double distToSegment(class_243 p, class_243 a, class_243 b) {
        // Projects p onto line AB with t = (AP·AB)/|AB|², clamped to [0,1] so the closest point
        // stays on the segment. Example: a = (0,0,0), b = (4,0,0), p = (6,1,0) gives t = 24/16 =
        // 1.5, clamped to 1, closest point (4,0,0), distance √5 ≈ 2.24. With a equal to b the
        // result is NaN, which never passes the dist < minDist tests, so such a cable is never
        // picked.
        class_243 ab    = b.method_1020(a);
        class_243 ap    = p.method_1020(a);
        double t    = Math.max(0, Math.min(1, ap.method_1026(ab) / ab.method_1027()));
        class_243 closest = a.method_1019(ab.method_1021(t));
        return p.method_1022(closest);
    }
}
