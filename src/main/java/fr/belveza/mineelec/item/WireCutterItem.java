/*
 * Lets a player remove the cable nearest a clicked block point, or nearest a point 5 blocks along
 * their gaze when used in the air. Both paths call cut. On the server, cut finds nearby cables,
 * keeps the one whose segment is closest, discards it and reruns ElectricityNetwork.propagate from
 * both its ends. If no cable is within 1.5 blocks, the player gets a no-cable message and a
 * non-success result instead.
 */
package fr.belveza.mineelec.item;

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
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class WireCutterItem extends class_1792 {
    public WireCutterItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43471("mineelec.tooltip.wire_cutter"));
        tooltip.add(class_2561.method_43471("mineelec.tooltip.wire_cutter2"));
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        // Clicking a block uses the exact hit position as the search point.
        return cut(ctx.method_8045(), ctx.method_8036(), ctx.method_17698());
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_243 eye = player.method_33571();
        // In the air, the search point is a single spot 5 blocks ahead of the eye, so the cable
        // must pass near that spot, not merely somewhere along the look line.
        class_243 end = eye.method_1019(player.method_5828(1f).method_1021(5.0));
        class_1269 result = cut(world, player, end);
        // Only the result a cut returns counts as success. Any other result hands the stack back
        // with the other outcome.
        return result == class_1269.field_5812
            ? class_1271.method_22427(player.method_5998(hand))
            : class_1271.method_22430(player.method_5998(hand));
    }

    private class_1269 cut(class_1937 world, class_1657 player, class_243 hitPos) {
        // On the client nothing is searched or cut, and the success result is returned at once.
        if (world.field_9236) return class_1269.field_5812;
        // Candidates come from a box reaching 2 blocks around the hit point. They are then
        // filtered to those whose segment between block centres lies under 1.5 blocks from it.
        class_238 aabb = new class_238(hitPos, hitPos).method_1014(2.0);
        List<CableEntity> nearby = world.method_8390(CableEntity.class, aabb, c -> true);

        CableEntity closest = null;
        double minDist = Double.MAX_VALUE;
        for (CableEntity cable : nearby) {
            double dist = distToSegment(hitPos, class_243.method_24953(cable.getFrom()), class_243.method_24953(cable.getTo()));
            if (dist < minDist) { minDist = dist; closest = cable; }
        }

        if (closest == null || minDist >= 1.5) {
            player.method_7353(class_2561.method_43471("mineelec.msg.no_cable_nearby"), true);
            return class_1269.field_5811;
        }

        closest.method_31472();
        // The discarded cable is already gone from the search, so this recomputes without it;
        // both ends, since either may have lost its last cable.
        ElectricityNetwork.propagate(world, closest.getFrom(), false);
        ElectricityNetwork.propagate(world, closest.getTo(), false);
        player.method_7353(class_2561.method_43471("mineelec.msg.cable_cut"), true);
        return class_1269.field_5812;
    }

    /**
     * This is the same clamped projection as the tester: a point beyond either end measures to
     * that end's block centre.
     */
    private double distToSegment(class_243 p, class_243 a, class_243 b) {
        class_243 ab = b.method_1020(a);
        double t = Math.max(0, Math.min(1, p.method_1020(a).method_1026(ab) / ab.method_1027()));
        return p.method_1022(a.method_1019(ab.method_1021(t)));
    }
}
