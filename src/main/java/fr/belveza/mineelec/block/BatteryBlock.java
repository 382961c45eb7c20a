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
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class BatteryBlock extends class_2248 implements class_2343 {

	public static final class_2758 LEVEL = class_2758.method_11867("level", 0, 4);

	public BatteryBlock(class_4970.class_2251 settings) {
		super(settings);
		method_9590(method_9595().method_11664().method_11657(LEVEL, 0));
	}

	@Override
	public void method_9568(class_1799 stack, @Nullable class_1922 world, List<class_2561> tooltip, class_1836 options) {
		tooltip.add(class_2561.method_43471("mineelec.tooltip.battery"));
		tooltip.add(class_2561.method_43471("mineelec.tooltip.battery2"));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(LEVEL);
	}

	@Nullable
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new BatteryBlockEntity(pos, state);
	}

	@Nullable
	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state,
			class_2591<T> type) {
		// The ticker runs only on the server.
		if (world.field_9236) return null;
		return (w, pos, s, be) -> {
			if (!(be instanceof BatteryBlockEntity battery)) return;
			if (!(w instanceof class_3218)) return;
			// evaluateSourceState counts its own calls for the source timeout, so it must run
			// exactly once per 20-tick period.
			if (w.method_8510() % 20 != 0) return; // every second at 20 Hz

			// Captured before evaluateSourceState clears it: was this battery drawn from?
			boolean wasDrawn = battery.isDischarging();
			// Mark this tick's state: were we charged by a source or drawn from?
			battery.evaluateSourceState();

			// Update visual level (25 % increments)
			int newLevel = Math.min(4, (int)(battery.getPercent() / 25f));
			if (s.method_11654(LEVEL) != newLevel) {
				w.method_8501(pos, s.method_11657(LEVEL, newLevel));
			}

			// Continue discharge propagation if not empty and no active source, and once more
			// after the last draw emptied it, to cut what it fed
			if ((!battery.isEmpty() || wasDrawn) && !ElectricityNetwork.hasActiveSource(w, pos)) {
				ElectricityNetwork.propagate(w, pos, true);
			}
		};
	}

	@Override
	public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		// Runs only when the battery is replaced by another block, not on LEVEL changes.
		if (!newState.method_27852(this)) {
			// Block removed — cut power immediately
			ElectricityNetwork.propagate(world, pos, false);
		}
		super.method_9536(state, world, pos, newState, moved);
	}
}
