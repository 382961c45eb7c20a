package fr.belveza.mineelec.block;

import fr.belveza.mineelec.network.ElectricityNetwork;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Panneau solaire.
 * Ne fonctionne que si :
 *   - le bloc est à ciel ouvert (visibilité directe)
 *   - le temps est clair (pas de pluie)
 *   - c'est le jour
 *
 * Recharge les batteries branchées à ce circuit proportionnellement à la tension (220V max).
 */
public class SolarPanelBlock extends class_2248 {

    /**
     * Records the result of the last check. It lets the panel switch the circuit off once, on the
     * transition, instead of on every check.
     */
    public static final class_2746 ACTIVE = class_2746.method_11825("active");

    public SolarPanelBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664().method_11657(ACTIVE, false));
    }

    @Override
    public void method_9568(class_1799 stack, @Nullable class_1922 world,
                              List<class_2561> tooltip, class_1836 options) {
        tooltip.add(class_2561.method_43471("mineelec.tooltip.solar_panel"));
        tooltip.add(class_2561.method_43471("mineelec.tooltip.solar_panel2"));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ACTIVE);
    }

    /**
     * Starts the tick loop on the server. The first check comes after 20 ticks, and each check
     * then schedules the next 40 ticks later.
     */
    @Override public void method_9615(class_2680 state, class_1937 world, class_2338 pos,
                                       class_2680 oldState, boolean notify) {
        if (!world.field_9236) {
            world.method_39279(pos, this, 20);
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        boolean shouldBeActive = isProducingEnergy(world, pos);
        boolean currentlyActive = state.method_11654(ACTIVE);

        if (shouldBeActive != currentlyActive) {
            world.method_8501(pos, state.method_11657(ACTIVE, shouldBeActive));
        }

        // While active, power and charging are pushed on every check, not only when the state
        // changes, so batteries keep filling.
        if (shouldBeActive) {
            // Propage l'énergie servie dans le circuit
            ElectricityNetwork.propagate(world, pos, true);
            // Tension scalée selon l'heure (220V max)
            float voltage = getVoltage(world, pos);
            // Example: at time 3000 the voltage is 110 V, so the factor is 0.5 and the charge
            // amount is 0.5.
            float factor  = voltage / 220.0f;
            // Recharge les batteries proches
            ElectricityNetwork.chargeBatteries(world, pos, ElectricityNetwork.SOLAR_CHARGE_RATE * factor);
        } else if (currentlyActive) {
            // Only on the switch from active to inactive, so an idle panel does not re-propagate
            // "off" on every check.
            ElectricityNetwork.propagate(world, pos, false);
        }

        // Rescheduler
        world.method_39279(pos, this, 40);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos,
                                class_2680 newState, boolean moved) {
        // On the server, when the panel is replaced by another block, the circuit loses this
        // source, and tryBatteryFallback then runs for the same position.
        if (!newState.method_27852(this) && !world.field_9236) {
            ElectricityNetwork.propagate(world, pos, false);
            ElectricityNetwork.tryBatteryFallback(world, pos);
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    // Petit panneau (socle + pied + panneau)
    private static final class_265 SHAPE = class_259.method_17786(
            class_2248.method_9541(4.0, 0.0, 4.0, 12.0, 1.0, 12.0), // socle
            class_2248.method_9541(7.0, 1.0, 7.0, 9.0, 6.0, 9.0), // pied
            class_2248.method_9541(1.0, 6.0, 1.0, 15.0, 8.0, 15.0) // panneau
    );

    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return SHAPE; }
    @Override public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return SHAPE; }

    /**
     * Le panneau produit de l'énergie si :
     * - visibilité directe au ciel
     * - pas de pluie
     * - c'est le jour
     */
    private boolean isProducingEnergy(class_1937 world, class_2338 pos) {
        return world.method_8311(pos)
                && world.method_8530()
                && !world.method_8419();
    }

    /**
     * Retourne la tension selon l'heure du jour :
     * midi (6000 ticks) = 220V, 0 et 12000 ticks = 0V.
     */
    public static float getVoltage(class_1937 world, class_2338 pos) {
        long time = world.method_8532() % 24000L;
        // Courbe triangulaire : max à midi (6000), 0V à l'aube/crépuscule (0 et 12000)
        float factor = 1.0f - Math.abs(time - 6000L) / 6000.0f;
        // Examples: time 6000 gives 220 V and time 9000 gives 110 V. Time 18000 gives 1 -
        // 12000/6000 = -1, which is clamped to 0. Every time from 12000 to 24000 gives 0 V.
        return 220.0f * Math.max(0, factor);
    }
}
