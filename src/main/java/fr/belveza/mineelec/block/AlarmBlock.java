/*
 * An alarm block with POWERED and RINGING flags: its server ticker refills the entity's internal
 * charge while powered, and once unpowered it beeps every 40 ticks on that charge until it runs
 * out. setPowered always sets RINGING to the opposite of POWERED; the ticker clears RINGING itself
 * when the charge is spent. Replacing the block with another one propagates a power cut from its
 * position.
 */
package fr.belveza.mineelec.block;

import fr.belveza.mineelec.network.ElectricityNetwork;

import java.util.List;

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
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Alarm block.
 * Recharges its internal battery while powered; once power is lost it rings
 * on its internal charge until that charge runs out.
 */
public class AlarmBlock extends class_2248 implements class_2343 {

	/**
	 * Set only through setPowered; while it is true the ticker recharges and never beeps.
	 */
	public static final class_2746 POWERED = class_2746.method_11825("powered");
	// Internal ringing state: true while the alarm is playing its sound
	public static final class_2746 RINGING = class_2746.method_11825("ringing");

	public AlarmBlock(class_4970.class_2251 settings) {
		super(settings);
		method_9590(method_9595().method_11664().method_11657(POWERED, false).method_11657(RINGING, false));
	}

	@Override
	public void method_9568(class_1799 stack, @Nullable class_1922 world, List<class_2561> tooltip, class_1836 options) {
		tooltip.add(class_2561.method_43471("mineelec.tooltip.alarm"));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(POWERED, RINGING);
	}

	@Nullable
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new AlarmBlockEntity(pos, state);
	}

	@Nullable
	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state,
			class_2591<T> type) {
		// No ticker on the client side; charge and sound are handled only on the server.
		if (world.field_9236) return null;
		return (w, pos, s, be) -> {
			if (!(be instanceof AlarmBlockEntity alarm)) return;
			if (!(w instanceof class_3218 sw)) return;

			// Recharging runs every tick at 1 per tick, so with a cap of 300 an empty alarm is
			// full after 300 powered ticks.
			if (s.method_11654(POWERED)) {
				// Connectée au réseau : se recharge toujours, ne sonne pas
				alarm.chargeInternal();
			} else if (s.method_11654(RINGING)) {
				// Déconnectée : sonne uniquement si charge interne > 0
				if (w.method_8510() % 40 != 0) return;
				// Each beep costs 1 of 300, so a full alarm beeps 300 times, about 12,000 ticks,
				// before RINGING is cleared.
				if (alarm.hasInternalCharge()) {
					alarm.drainInternal();
					sw.method_8396(null, pos, ModSounds.ALARM_BEEP, class_3419.field_15245, 1.0f, 1.0f);
				} else {
					// Charge interne épuisée : s'arrête
					w.method_8501(pos, s.method_11657(RINGING, false));
				}
			}
		};
	}

	/** Change l'état POWERED depuis l'extérieur (via ElectricityNetwork). */
	public static void setPowered(class_1937 world, class_2338 pos, boolean powered) {
		class_2680 state = world.method_8320(pos);
		if (!(state.method_26204() instanceof AlarmBlock)) return;
		// If RINGING was cleared after the charge ran out, a later unpowered call sees it differ
		// and sets it again; the ticker then clears it at its next 40-tick check.
		boolean ringing = !powered;
		if (state.method_11654(POWERED) != powered || state.method_11654(RINGING) != ringing) {
			world.method_8501(pos, state.method_11657(POWERED, powered).method_11657(RINGING, ringing));
		}
	}

	@Override
	public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		// Only a change to another block cuts power; POWERED and RINGING changes on this block do
		// not propagate.
		if (!newState.method_27852(this)) {
			ElectricityNetwork.propagate(world, pos, false);
		}
		super.method_9536(state, world, pos, newState, moved);
	}
}
