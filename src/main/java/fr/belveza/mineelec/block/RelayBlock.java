package fr.belveza.mineelec.block;

import fr.belveza.mineelec.network.ElectricityNetwork;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_4970;

/**
 * Relais — laisse passer le courant ; POWERED indique qu'il est alimenté (via setPowered).
 */
public class RelayBlock extends class_2248 {

    public static final class_2746 POWERED = class_2746.method_11825("powered");

    public RelayBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9595().method_11664().method_11657(POWERED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(POWERED);
    }

    /**
     * Met à jour l'état POWERED du relais.
     */
    public static void setPowered(class_1937 world, class_2338 pos, boolean powered) {
        class_2680 state = world.method_8320(pos);
        if (!(state.method_26204() instanceof RelayBlock)) return;
        // The state is written only on a change, so repeated propagation causes no extra updates.
        if (state.method_11654(POWERED) != powered) {
            world.method_8501(pos, state.method_11657(POWERED, powered));
        }
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Runs only when a different block replaces the relay, not when POWERED toggles.
        if (!newState.method_27852(this)) {
            ElectricityNetwork.propagate(world, pos, false);
        }
        super.method_9536(state, world, pos, newState, moved);
    }
}
