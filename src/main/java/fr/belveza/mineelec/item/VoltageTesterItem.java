/*
 * Shows whether the cable a player is looking at carries power, while the tester is the selected
 * item. Every tenth server tick it gathers cables near the first 4 blocks of the gaze and picks
 * the one whose segment comes closest to the sampled look line, using distToSegment for each
 * distance. If that cable lies within 1.5 blocks, it draws coloured dust along it and shows either
 * its voltage and current or a no-voltage message as an overlay.
 */
package fr.belveza.mineelec.item;

import fr.belveza.mineelec.entity.CableEntity;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class VoltageTesterItem extends class_1792 {
    public VoltageTesterItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43471("mineelec.tooltip.voltage_tester"));
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Runs only on the server, only while the item is selected in a player's hand, and only on
        // ticks where the world time is a multiple of 10.
        if (!selected || world.field_9236) return;
        if (!(entity instanceof class_1657 player)) return;
        if (!(world instanceof class_3218 serverWorld)) return;
        if (world.method_8510() % 10 != 0) return;

        // Zone de recherche le long du regard du joueur (portée 4 blocs)
        class_243 eye = player.method_33571();
        // end lies 4 blocks ahead of the eye along the look vector. The box spans eye to end,
        // grown by 1 block on every side so that cables just off the line are still found.
        class_243 end = eye.method_1019(player.method_5828(1f).method_1021(4.0));
        class_238 searchBox = new class_238(eye, end).method_1014(1.0);
        List<CableEntity> nearby = world.method_8390(CableEntity.class, searchBox, c -> true);

        CableEntity closest = null;
        double minDist = Double.MAX_VALUE;
        for (CableEntity cable : nearby) {
            double dist = Double.MAX_VALUE;
            // Samples the look line at i/40 for i = 0 to 40. Each cable keeps its smallest
            // distance from any sample to the segment joining its two block centres.
            for (int i = 0; i <= 40; i++) dist = Math.min(dist, distToSegment(eye.method_35590(end, i / 40.0),
                    class_243.method_24953(cable.getFrom()), class_243.method_24953(cable.getTo())));
            if (dist < minDist) { minDist = dist; closest = cable; }
        }

        // Distance is measured from the look line, taken at 41 points from the eye to 4 blocks
        // ahead, so only a cable passing within 1.5 blocks of that line is reported.
        if (closest == null || minDist >= 1.5) return;

        boolean powered = closest.isPowered();
        // Dust is green when the cable is powered and orange-red when it is not. It is drawn at t
        // = 0, 0.2, 0.4 and so on, stepping from one end toward the other.
        Vector3f color = powered ? new Vector3f(0, 1, 0) : new Vector3f(1, 0.2f, 0);
        class_2390 effect = new class_2390(color, 1.0f);
        class_243 from = class_243.method_24953(closest.getFrom());
        class_243 to   = class_243.method_24953(closest.getTo());

        for (float t = 0; t <= 1.0f; t += 0.2f) {
            class_243 p = from.method_35590(to, t);
            serverWorld.method_14199(effect, p.field_1352, p.field_1351, p.field_1350, 1, 0, 0, 0, 0);
        }

        // Voltage is formatted with two decimals and current with three. The trailing true shows
        // the text as an overlay rather than in chat.
        player.method_7353(powered
            ? class_2561.method_43469("mineelec.msg.live_voltage",
                String.format("%.2f", closest.getVoltage()),
                String.format("%.3f", closest.getCurrent()))
            : class_2561.method_43471("mineelec.msg.no_voltage"), true);
    }

    /**
     * Projects p onto ab, clamps t to [0, 1] and measures to that point. For a=(0,0,0), b=(4,0,0)
     * and p=(6,1,0), t=24/16=1.5 clamps to 1, giving a distance of √5 ≈ 2.24.
     */
    private double distToSegment(class_243 p, class_243 a, class_243 b) {
        class_243 ab = b.method_1020(a);
        double t = Math.max(0, Math.min(1, p.method_1020(a).method_1026(ab) / ab.method_1027()));
        return p.method_1022(a.method_1019(ab.method_1021(t)));
    }
}
