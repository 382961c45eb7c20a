/*
 * A circuit breaker block with POWERED and TRIPPED flags and an entity holding its trip threshold.
 * trip() latches TRIPPED, warns players within 32 blocks and cuts power downstream; while it is
 * latched, setPowered ignores the network. Using the block with the screwdriver clears the latch,
 * re-propagates power and opens the threshold screen; any other use only reports the state and
 * threshold. Removing the block on the server cuts power from its position.
 */
package fr.belveza.mineelec.block;

import fr.belveza.mineelec.item.ModItems;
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
import net.minecraft.class_2343;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class BreakerBlock extends class_2248 implements class_2343 {

	public static final class_2746 POWERED = class_2746.method_11825("powered");
	public static final class_2746 TRIPPED = class_2746.method_11825("tripped");

	// Default trip threshold when no block entity is present
	public static final float TRIP_CURRENT = 10f;

	public BreakerBlock(class_4970.class_2251 settings) {
		super(settings);
		method_9590(method_9595().method_11664().method_11657(POWERED, false).method_11657(TRIPPED, false));
	}

	@Override
	public void method_9568(class_1799 stack, @Nullable class_1922 world, List<class_2561> tooltip, class_1836 options) {
		tooltip.add(class_2561.method_43471("mineelec.tooltip.breaker"));
		tooltip.add(class_2561.method_43471("mineelec.tooltip.breaker2"));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(POWERED, TRIPPED);
	}

	@Nullable
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new BreakerBlockEntity(pos, state);
	}

	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
			class_1268 hand, class_3965 hit) {
		// The client returns success without acting; all changes happen on the server.
		if (world.field_9236) return class_1269.field_5812;
		// Screwdriver → reset if tripped, then open GUI
		if (player.method_5998(hand).method_31574(ModItems.SCREWDRIVER)) {
			// TRIPPED is cleared before propagating, so a setPowered call made during that
			// propagation is not ignored.
			if (state.method_11654(TRIPPED)) {
				world.method_8501(pos, state.method_11657(TRIPPED, false));
				ElectricityNetwork.propagate(world, pos, true);
			}
			// Open the screen menu
			if (world.method_8321(pos) instanceof BreakerBlockEntity be) {
				player.method_17355(be);
			}
		} else {
			// Any other tool — show info and current trip threshold
			boolean tripped = state.method_11654(TRIPPED);
			// Falls back to TRIP_CURRENT, 10, when no BreakerBlockEntity is at the position.
			float threshold = world.method_8321(pos) instanceof BreakerBlockEntity be ? be.getTripCurrent() : TRIP_CURRENT;
			// The threshold fills the message argument, and the final true shows the text as an
			// overlay instead of a chat line.
			player.method_7353(class_2561.method_43469(tripped
				? "mineelec.msg.breaker_tripped_use_screwdriver"
				: "mineelec.msg.breaker_ok", threshold), true);
		}
		return class_1269.field_5812;
	}

	/** Change l'état POWERED depuis l'extérieur (via ElectricityNetwork). */
	public static void setPowered(class_1937 world, class_2338 pos, boolean powered) {
		class_2680 state = world.method_8320(pos);
		if (!(state.method_26204() instanceof BreakerBlock)) return;
		// A tripped breaker keeps POWERED false, whatever the network asks, until a screwdriver
		// reset.
		if (state.method_11654(TRIPPED)) return; // ne rien changer si tripped
		if (state.method_11654(POWERED) != powered) {
			world.method_8501(pos, state.method_11657(POWERED, powered));
		}
	}

	/** Trips the breaker, notifies nearby players and cuts power. */
	public static void trip(class_1937 world, class_2338 pos) {
		class_2680 state = world.method_8320(pos);
		if (!(state.method_26204() instanceof BreakerBlock)) return;
		// Tripping a breaker that is already tripped does nothing, so players are warned only once
		// per trip.
		if (state.method_11654(TRIPPED)) return;
		// TRIPPED and POWERED change in one state write before propagation, so any setPowered call
		// during the cut finds the breaker tripped.
		world.method_8501(pos, state.method_11657(TRIPPED, true).method_11657(POWERED, false));
		// Notify nearby players
		if (world instanceof class_3218 sw) {
			float threshold = world.method_8321(pos) instanceof BreakerBlockEntity be
				? be.getTripCurrent() : TRIP_CURRENT;
			sw.method_18456().forEach(p -> {
				// Players whose block position lies within 32 blocks of the breaker get the
				// warning.
				if (p.method_24515().method_19771(pos, 32)) {
					p.method_7353(class_2561.method_43469("mineelec.msg.breaker_tripped_current", threshold), true);
				}
			});
		}
		ElectricityNetwork.propagate(world, pos, false);
	}

	@Override
	public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		// Unlike the alarm, this propagates only on the server; state changes within the breaker
		// itself never propagate here.
		if (!newState.method_27852(this) && !world.field_9236) {
			ElectricityNetwork.propagate(world, pos, false);
		}
		super.method_9536(state, world, pos, newState, moved);
	}
}
