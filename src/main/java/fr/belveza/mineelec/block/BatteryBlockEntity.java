package fr.belveza.mineelec.block;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class BatteryBlockEntity extends class_2586 {

	/**
	 * getPercent and isFull are measured against this value.
	 */
	public static final float MAX_CAPACITY    = 10_000f; // capacité max totale (limite supérieure)

	private float charge = 0f; // starts empty

	// Source state — set when a source charges this battery
	private boolean sourceActive   = false;
	private boolean chargedThisTick = false;  // set by markChargedThisTick()
	private boolean drawnThisTick   = false;  // set by draw()

	/**
	 * The timeout counts evaluateSourceState calls. BatteryBlock makes one call every 20 ticks, so
	 * the source state expires about 5 s after the last charge.
	 */
	private static final int SOURCE_TIMEOUT = 5; // evaluations (~5 s) before source state expires
	private int noChargeCount = 0;

	public BatteryBlockEntity(class_2338 pos, class_2680 state) {
		super(ModBlockEntities.BATTERY, pos, state);
	}

	// ── Charge ───────────────────────────────────────────────────────────────

	public float getCharge()         { return charge; }
	public float getMaxCapacity()     { return MAX_CAPACITY; }

	/** Charge restante en % (0–100). */
	public float getPercent()         { return charge / MAX_CAPACITY * 100f; }

	public boolean isEmpty()          { return charge <= 0f; }
	public boolean isFull()           { return charge >= MAX_CAPACITY; }

	/** Marks that this battery received charge from a source. */
	public void markChargedThisTick() {
		chargedThisTick = true;
		noChargeCount = 0;
		sourceActive = true;
	}

	/**
	 * Called by BatteryBlock's ticker (once per second).
	 * Evaluates whether THIS SPECIFIC battery was charged or drawn this period —
	 * not whether the whole network is charging.
	 */
	public void evaluateSourceState() {
		// Both flags are cleared at the end of each evaluation, so they only ever describe the
		// last period.
		if (chargedThisTick) {
			sourceActive = true;
			noChargeCount = 0;
		} else {
			noChargeCount++;
			if (noChargeCount >= SOURCE_TIMEOUT) sourceActive = false;
		}
		chargedThisTick = false;
		drawnThisTick   = false;
	}

	// Public accessors — raw booleans (updated each second)
	public boolean isCharging()    { return sourceActive && !isFull(); }
	public boolean isDischarging() { return drawnThisTick; }
	public boolean isIdle()        { return !sourceActive && !drawnThisTick && !isEmpty(); }

	/**
	 * Stocke de l'énergie dans la batterie.
	 * @return quantité effectivement stockée
	 */
	public float store(float max) {
		// Stores no more than the remaining room. Example: at 9 800, store(500) stores 200 and
		// returns 200.
		float stored = Math.min(max, MAX_CAPACITY - charge);
		charge += stored;
		method_5431();
		return stored;
	}

	/**
	 * Tire de l'énergie de la batterie.
	 * @return quantité effectivement tirée
	 */
	public float draw(float max) {
		// A request of zero or less returns 0 and leaves the charge and flags unchanged.
		if (max <= 0f) return 0f;
		float drawn = Math.min(max, charge);
		charge -= drawn;
		// The flag is set only when something was drawn, so an empty battery never reports
		// discharging.
		if (drawn > 0f) drawnThisTick = true;
		method_5431();
		return drawn;
	}

	// ── Persistance ──────────────────────────────────────────────────────────

	@Override
	public void method_11014(class_2487 nbt) {
		super.method_11014(nbt);
		charge = nbt.method_10583("charge");
	}

	@Override
	protected void method_11007(class_2487 nbt) {
		super.method_11007(nbt);
		nbt.method_10548("charge", charge);
	}
}
