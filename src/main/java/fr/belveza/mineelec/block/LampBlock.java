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
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Lampe — s'allume quand alimentée par le réseau (via setPowered).
 */
public class LampBlock extends class_2248 {

    public static final class_2746 LIT = class_2746.method_11825("lit");

    public LampBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9595().method_11664().method_11657(LIT, false));
    }

    @Override
    public void method_9568(class_1799 stack, @Nullable class_1922 world, List<class_2561> tooltip, class_1836 options) {
        tooltip.add(class_2561.method_43471("mineelec.tooltip.lamp"));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LIT);
    }

    // Forme bloc partiel (socle + globe + culot)
    private static final class_265 SHAPE = class_259.method_17786(
            class_2248.method_9541(4, 0, 4, 12, 3, 12),    // socle
            class_2248.method_9541(3, 3, 3, 13, 12, 13),   // globe
            class_2248.method_9541(5, 12, 5, 11, 16, 11)   // culot
    );

    /**
     * The outline uses the same three-box shape as collision, in sixteenths of a block.
     */
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        return SHAPE;
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        return SHAPE;
    }

    /**
     * Met à jour l'état LIT de la lampe.
     * On ne propage PAS le réseau ici : la lampe N'EST PAS une source ni un chargeur,
     *  elle ne fait qu'afficher un état visuel.
     */
    public static void setPowered(class_1937 world, class_2338 pos, boolean powered) {
        class_2680 state = world.method_8320(pos);
        if (!(state.method_26204() instanceof LampBlock)) return;
        // The state is written only on a change, so repeated propagation causes no extra updates.
        if (state.method_11654(LIT) != powered) {
            world.method_8501(pos, state.method_11657(LIT, powered));
        }
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Runs only when a different block replaces the lamp, not when LIT toggles.
        if (!newState.method_27852(this)) {
            // Bloc retiré : mettre à jour le réseau
            ElectricityNetwork.propagate(world, pos, false);
        }
        super.method_9536(state, world, pos, newState, moved);
    }
}
