/*
 * Sets up the client: binds the cable renderer and the generator and breaker screens, then hooks
 * the render pass after entities to draw nearby CableEntity links as coloured lines. Each frame it
 * gathers cables, builds one batch with two camera-relative vertices per cable, submits it once,
 * and restores the render state it changed.
 */
package fr.belveza.mineelec;

import com.mojang.blaze3d.systems.RenderSystem;

import fr.belveza.mineelec.block.ModScreenHandlers;
import fr.belveza.mineelec.client.BreakerScreen;
import fr.belveza.mineelec.client.GeneratorScreen;
import fr.belveza.mineelec.entity.CableEntity;
import fr.belveza.mineelec.entity.ModEntities;
import fr.belveza.mineelec.entity.render.CableEntityRenderer;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_3929;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.joml.Matrix4f;

public class MineElecModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		EntityRendererRegistry.register(ModEntities.CABLE, CableEntityRenderer::new);
		class_3929.method_17542(ModScreenHandlers.GENERATOR, GeneratorScreen::new);
		class_3929.method_17542(ModScreenHandlers.BREAKER, BreakerScreen::new);

		WorldRenderEvents.AFTER_ENTITIES.register(ctx -> {
			class_310 mc = class_310.method_1551();
			if (mc.field_1687 == null) return;
			// Cables are searched in the player's bounding box grown by 128 in every direction;
			// the filter accepts all of them.
			List<CableEntity> cables = mc.field_1687.method_8390(
				CableEntity.class, mc.field_1724.method_5829().method_1014(128),
				e -> true);
			if (cables.isEmpty()) return;

			class_243 cam = ctx.camera().method_19326();
			class_4587 matrices = ctx.matrixStack();
			// This push is paired with the pop at the end, so any early exit added between them
			// must pop too.
			matrices.method_22903();

			RenderSystem.setShader(class_757::method_34540);
			// Depth testing is off while drawing, so cables show through blocks; it and the line
			// width are reset after the draw.
			RenderSystem.disableDepthTest();
			RenderSystem.lineWidth(3f);

			class_289 tess = class_289.method_1348();
			class_287 buf = tess.method_1349();
			buf.method_1328(class_293.class_5596.field_27377, class_290.field_1576);

			Matrix4f mat = matrices.method_23760().method_23761();
			for (CableEntity cable : cables) {
				class_243 from = class_243.method_24953(cable.getFrom());
				class_243 to   = class_243.method_24953(cable.getTo());
				// Subtracting the camera position before narrowing to float keeps precision when
				// far from the world origin.
				float x1 = (float)(from.field_1352 - cam.field_1352);
				float y1 = (float)(from.field_1351 - cam.field_1351);
				float z1 = (float)(from.field_1350 - cam.field_1350);
				float x2 = (float)(to.field_1352 - cam.field_1352);
				float y2 = (float)(to.field_1351 - cam.field_1351);
				float z2 = (float)(to.field_1350 - cam.field_1350);
				// Green if powered, dark orange if disconnected
				float r, g, b;
				if (cable.isPowered()) { r = 0.0f; g = 1.0f; b = 0.0f; }
				else                   { r = 0.8f; g = 0.3f; b = 0.0f; }
				// The unit direction is passed as the vertex normal; a delta of (3, 0, 4) gives
				// len 5 and normal (0.6, 0, 0.8).
				float nx = x2-x1, ny = y2-y1, nz = z2-z1;
				float len = (float) Math.sqrt(nx*nx+ny*ny+nz*nz);
				// Segments shorter than 0.001 are skipped, which also avoids dividing by zero.
				if (len < 0.001f) continue;
				buf.method_22918(mat, x1, y1, z1).method_22915(r, g, b, 1f).method_23763(matrices.method_23760().method_23762(), nx/len, ny/len, nz/len).method_1344();
				buf.method_22918(mat, x2, y2, z2).method_22915(r, g, b, 1f).method_23763(matrices.method_23760().method_23762(), nx/len, ny/len, nz/len).method_1344();
			}

			tess.method_1350();
			RenderSystem.enableDepthTest();
			RenderSystem.lineWidth(1f);
			matrices.method_22909();
		});
	}
}
