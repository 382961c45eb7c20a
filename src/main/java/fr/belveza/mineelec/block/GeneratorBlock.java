/*
 * A generator block toggled by use and driven by a server ticker. While ACTIVE, it advances its
 * block entity's burn counter every 20 game ticks, burning coal or charcoal from two slots.
 * Switching on or off, running out of fuel and being removed each pass the new state to
 * ElectricityNetwork.propagate. Each pass with fuel also calls chargeBatteries with the generator
 * rate. Sneak-use opens the fuel inventory instead of toggling.
 */
package fr.belveza.mineelec.block;

import fr.belveza.mineelec.network.ElectricityNetwork;

import java.util.List;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Bloc Générateur — consomme du charbon / charbon de bois pour produire.
 * Clic droit : active/désactive la production.
 */
public class GeneratorBlock extends class_2248 implements class_2343 {

    public static final class_2746 ACTIVE = class_2746.method_11825("active");

    public GeneratorBlock(class_4970.class_2251 settings) {
        super(settings);
        // Starts inactive, so a placed generator burns nothing until it is toggled on.
        this.method_9590(this.method_9595().method_11664().method_11657(ACTIVE, false));
    }

    @Override
    public void method_9568(class_1799 stack, @Nullable class_1922 world, List<class_2561> tooltip, class_1836 options) {
        tooltip.add(class_2561.method_43471("mineelec.tooltip.generator"));
        tooltip.add(class_2561.method_43471("mineelec.tooltip.generator2"));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ACTIVE);
    }

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new GeneratorBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> @Nullable class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        if (world.field_9236) return null;
        return (tickWorld, pos, tickState, blockEntity) -> {
            if (!(blockEntity instanceof GeneratorBlockEntity gen)) return;
            if (!tickState.method_11654(ACTIVE)) return;
            // Because of this time gate, tick() below counts seconds rather than game ticks. One
            // fuel item gives 1600 decrements plus the call that lit it, about 1601 seconds.
            if (tickWorld.method_8510() % 20 != 0) return;

            // Read before tick() so that a pass which lights new fuel from a zero counter can be
            // told apart from one that keeps burning.
            boolean wasBurning = gen.isBurning();
            boolean hasFuel = gen.tick(true);

            // With nothing left to burn, the generator switches itself off and returns before
            // charging batteries.
            if (!hasFuel) {
                // Plus de combustible → éteindre
                tickWorld.method_8501(pos, tickState.method_11657(ACTIVE, false));
                ElectricityNetwork.propagate(tickWorld, pos, false);
                return;
            } else if (!wasBurning) {
                // Vient de s'allumer → propager
                ElectricityNetwork.propagate(tickWorld, pos, true);
            }

            // Charger les batteries connectées
            ElectricityNetwork.chargeBatteries(tickWorld, pos, ElectricityNetwork.GENERATOR_CHARGE_RATE);
        };
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos,
                              class_1657 player,
                              class_1268 hand,
                              class_3965 hit) {
        if (world.field_9236) return class_1269.field_5812;

        if (world.method_8321(pos) instanceof GeneratorBlockEntity gen) {
            // Shift-clic : ouvrir l'inventaire du combustible
            if (player.method_5715()) {
                // The block entity serves as the screen factory for the two-slot fuel screen.
                player.method_17355(gen);
                return class_1269.field_5812;
            }

            boolean newState = !state.method_11654(ACTIVE);
            // Switching on is refused only when the counter is at zero and no slot holds fuel. A
            // generator with burn time left can restart with empty slots, and switching off is
            // never refused.
            if (newState && !gen.isBurning() && !gen.hasFuel()) {
                player.method_7353(class_2561.method_43471("mineelec.msg.no_coal"), true);
                return class_1269.field_5812;
            }

            // The state is written before propagate. Switching off keeps the remaining burn
            // counter for later.
            world.method_8501(pos, state.method_11657(ACTIVE, newState));
            ElectricityNetwork.propagate(world, pos, newState);
            player.method_7353(class_2561.method_43471(newState ? "mineelec.msg.generator_on" : "mineelec.msg.generator_off"), true);
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (!newState.method_27852(this)) {
            if (world.method_8321(pos) instanceof GeneratorBlockEntity gen) {
                // Drops both fuel slots before super below removes the entity.
                class_1264.method_17349(world, pos, gen.getInventory());
            }
            ElectricityNetwork.propagate(world, pos, false);
            // Runs only after the network has been told this position is unpowered.
            ElectricityNetwork.tryBatteryFallback(world, pos);
        }
        super.method_9536(state, world, pos, newState, moved);
    }
}
