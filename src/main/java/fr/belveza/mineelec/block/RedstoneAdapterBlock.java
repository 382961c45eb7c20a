/*
 * Links the mod's electricity network and vanilla redstone through a block with two modes stored
 * in its state. In ELEC_TO_RS, outside callers set POWERED through setElecPowered, and the block
 * emits full redstone power while it is set. In RS_TO_ELEC, neighbor updates copy incoming
 * redstone into POWERED and report it to ElectricityNetwork.propagate. Using the block on the
 * server flips the mode, and removing it withdraws its supply from the network and refreshes its
 * neighbors.
 */
package fr.belveza.mineelec.block;

import fr.belveza.mineelec.network.ElectricityNetwork;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3542;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class RedstoneAdapterBlock extends class_2248 {
    /**
     * The string from method_15434 is the value name stored in the block state, so changing it
     * changes how saved states refer to each mode.
     */
    public enum Mode implements class_3542 {
        ELEC_TO_RS("elec_to_rs"),
        RS_TO_ELEC("rs_to_elec");

        private final String name;
        Mode(String name) { this.name = name; }
        @Override public String method_15434() { return name; }
    }

    public static final class_2754<Mode> MODE    = class_2754.method_11850("mode", Mode.class);
    public static final class_2746    POWERED = class_2746.method_11825("powered");

    public RedstoneAdapterBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664()
                .method_11657(MODE, Mode.ELEC_TO_RS)
                .method_11657(POWERED, false));
    }

    @Override
    public void method_9568(class_1799 stack, @Nullable class_1922 world,
                              List<class_2561> tooltip, class_1836 options) {
        tooltip.add(class_2561.method_43471("mineelec.tooltip.rs_adapter"));
        tooltip.add(class_2561.method_43471("mineelec.tooltip.rs_adapter2"));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(MODE, POWERED);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos,
                              class_1657 player, class_1268 hand, class_3965 hit) {
        // The client only reports success; the mode change, network update and message happen on
        // the server alone.
        if (world.field_9236) return class_1269.field_5812;

        // Example: in ELEC_TO_RS with a powered lever beside it, a click gives RS_TO_ELEC with
        // POWERED true and propagate(true); a second click gives ELEC_TO_RS with POWERED false and
        // propagate(false).
        Mode next = state.method_11654(MODE) == Mode.ELEC_TO_RS ? Mode.RS_TO_ELEC : Mode.ELEC_TO_RS;
        // POWERED is reset on every toggle, so a value from the old mode never carries over as
        // output or input. RS_TO_ELEC starts from the redstone input already present.
        boolean input = next == Mode.RS_TO_ELEC && world.method_49803(pos);
        world.method_8501(pos, state.method_11657(MODE, next).method_11657(POWERED, input));

        // The network is told whether this position now supplies power.
        ElectricityNetwork.propagate(world, pos, input);

        if (next == Mode.ELEC_TO_RS) {
            player.method_7353(class_2561.method_43471("mineelec.msg.mode_elec_to_rs"), true);
        } else {
            player.method_7353(class_2561.method_43471("mineelec.msg.mode_rs_to_elec"), true);
        }
        return class_1269.field_5812;
    }

    /**
     * Returns unchanged when the position no longer holds this block, is in RS_TO_ELEC, or already
     * has the requested value. Only a real change rewrites the state and updates neighbors so
     * redstone consumers re-read the output.
     */
    public static void setElecPowered(class_1937 world, class_2338 pos, boolean powered) {
        class_2680 state = world.method_8320(pos);
        if (!(state.method_26204() instanceof RedstoneAdapterBlock)) return;
        if (state.method_11654(MODE) != Mode.ELEC_TO_RS) return;
        if (state.method_11654(POWERED) == powered) return;

        world.method_8501(pos, state.method_11657(POWERED, powered));
        world.method_8452(pos, state.method_26204());
    }

    @Override public boolean method_9506(class_2680 state) {
        return state.method_11654(MODE) == Mode.ELEC_TO_RS;
    }

    @Override
    public int method_9524(class_2680 state, class_1922 world,
                                      class_2338 pos, class_2350 direction) {
        // Same level on every side: 15 only when ELEC_TO_RS and POWERED are both set, while
        // method_9506 keeps the block from acting as a source in RS_TO_ELEC.
        return (state.method_11654(MODE) == Mode.ELEC_TO_RS && state.method_11654(POWERED)) ? 15 : 0;
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos,
                               class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        if (world.field_9236) return;
        if (state.method_11654(MODE) != Mode.RS_TO_ELEC) return;

        // Only a change in input touches state and network, so repeated neighbor updates at the
        // same redstone level cause no extra propagation.
        boolean hasRedstone = world.method_49803(pos);
        if (state.method_11654(POWERED) != hasRedstone) {
            world.method_8501(pos, state.method_11657(POWERED, hasRedstone));
            ElectricityNetwork.propagate(world, pos, hasRedstone);
        }
    }

    public boolean isElecActive(class_2680 state) {
        return state.method_11654(MODE) == Mode.RS_TO_ELEC && state.method_11654(POWERED);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos,
                                class_2680 newState, boolean moved) {
        // Runs only when a different block takes the place, since mode or POWERED changes keep
        // this block. Removal tells the network this position no longer supplies power and updates
        // neighbors so any redstone output stops.
        if (!newState.method_27852(this)) {
            ElectricityNetwork.propagate(world, pos, false);
            world.method_8452(pos, state.method_26204());
        }
        super.method_9536(state, world, pos, newState, moved);
    }
}
