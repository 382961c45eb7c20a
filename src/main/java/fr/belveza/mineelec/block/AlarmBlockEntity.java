package fr.belveza.mineelec.block;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Avertisseur — sonne grâce à sa charge interne (piles intégrées).
 * Se recharge quand connecté au réseau. Sonne au rythme (1 bip toutes les 2 s) mais s'arrête si charge épuisée.
 */
public class AlarmBlockEntity extends class_2586 {

	// Capacité interne — stockée comme valeur brute,
	// mais exposée à l'utilisateur en % (0-100 %)
	private static final float MAX_INTERNAL    = 300f;
	/**
	 * Charge is added every powered tick, so filling from 0 to 300 takes 15 s at 20 Hz.
	 */
	private static final float CHARGE_PER_TICK = 1f;    // recharge lente
	private static final float DRAIN_PER_RING  = 1f;    // décharge légère par bip

	/**
	 * A newly created alarm starts full.
	 */
	private float internalCharge = MAX_INTERNAL; // démarre chargé

	public AlarmBlockEntity(class_2338 pos, class_2680 state) {
		super(ModBlockEntities.ALARM, pos, state);
	}

	// ── Charge interne ──────────────────────────────────────────────────────

	/** Recharge la pile interne (bloc connecté au réseau). */
	public void chargeInternal() {
		// Both updates are clamped, so the charge stays within 0 to 300.
		internalCharge = Math.min(MAX_INTERNAL, internalCharge + CHARGE_PER_TICK);
		method_5431();
	}

	/** Décharge la pile interne (bloc déconnecté, à chaque bip). */
	public void drainInternal() {
		internalCharge = Math.max(0f, internalCharge - DRAIN_PER_RING);
		method_5431();
	}

	/** @return true si la charge interne est suffisante pour sonner. */
	public boolean hasInternalCharge() {
		return internalCharge > 0f;
	}

	/** @return pourcentage de charge interne (0-100 %). */
	public float getInternalPercent() {
		// For example, a charge of 150 gives 50 %.
		return internalCharge / MAX_INTERNAL * 100f;
	}

	// ── Persistance ─────────────────────────────────────────────────────────

	@Override
	public void method_11014(class_2487 nbt) {
		super.method_11014(nbt);
		// The key must match the one written in method_11007.
		internalCharge = nbt.method_10583("internalCharge");
	}

	@Override
	protected void method_11007(class_2487 nbt) {
		super.method_11007(nbt);
		nbt.method_10548("internalCharge", internalCharge);
	}
}
