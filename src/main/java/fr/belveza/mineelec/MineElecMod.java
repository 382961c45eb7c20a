/*
 * Runs once at startup to register each content group in a fixed order, then installs a
 * server-side receiver for the breaker threshold packet. The receiver range-checks the float,
 * moves to the server thread, and writes the value only to the breaker behind the player's
 * currently open BreakerScreenHandler.
 */
package fr.belveza.mineelec;

import fr.belveza.mineelec.block.BreakerBlockEntity;
import fr.belveza.mineelec.block.BreakerScreenHandler;
import fr.belveza.mineelec.block.ModBlockEntities;
import fr.belveza.mineelec.block.ModBlocks;
import fr.belveza.mineelec.block.ModScreenHandlers;
import fr.belveza.mineelec.block.ModSounds;
import fr.belveza.mineelec.client.BreakerScreen;
import fr.belveza.mineelec.entity.ModEntities;
import fr.belveza.mineelec.item.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;

public class MineElecMod implements ModInitializer {
	public static final String MOD_ID = "mineelec";

	@Override
	public void onInitialize() {
		ModBlocks.register();
		ModBlockEntities.register();
		ModScreenHandlers.register();
		ModSounds.register();
		ModItems.register();
		ModEntities.register();
		ModCreativeTab.register();

		// Handle breaker threshold updates from client → server
		ServerPlayNetworking.registerGlobalReceiver(BreakerScreen.PACKET_SET_THRESHOLD,
			(server, player, handler, buf, responseSender) -> {
				float newCurrent = buf.readFloat();
				// Values at or below zero or above 10,000 are dropped silently, with no reply to
				// the client.
				if (newCurrent <= 0 || newCurrent > 10_000f) return;
				// Block and block-entity access is deferred to the server thread instead of
				// running inside the packet callback.
				server.execute(() -> {
					var screenHandler = player.field_7512;
					if (screenHandler instanceof BreakerScreenHandler bsh) {
						class_2338 pos = bsh.getBreakerPos();
						if (pos != null) {
							var be = player.method_37908().method_8321(pos);
							if (be instanceof BreakerBlockEntity bbe) {
								bbe.setTripCurrent(newCurrent);
							}
						}
					}
				});
			});
	}
}
