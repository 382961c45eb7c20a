package fr.belveza.mineelec.block;

import fr.belveza.mineelec.network.ElectricityNetwork;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * Interrupteur — clic droit : ferme / ouvre le circuit.
 * POWERED = false : ouvert (le réseau s'arrête ici), true : fermé.
 */
public class SwitchBlock extends class_2248 {

    public static final class_2746 POWERED = class_2746.method_11825("powered");

    public SwitchBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9595().method_11664().method_11657(POWERED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(POWERED);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos,
                              class_1657 player,
                              class_1268 hand,
                              class_3965 hit) {
        // Only the server flips the switch; the client just reports success.
        if (world.field_9236) return class_1269.field_5812;

        boolean closed = !state.method_11654(POWERED);
        world.method_8501(pos, state.method_11657(POWERED, closed));
        ElectricityNetwork.propagate(world, pos, closed);
        return class_1269.field_5812;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Runs only when a different block replaces the switch, not when POWERED toggles.
        if (!newState.method_27852(this)) {
            ElectricityNetwork.propagate(world, pos, false);
        }
        super.method_9536(state, world, pos, newState, moved);
    }
}
