/*
 * Lets a player join two electrical blocks with a cable in two server-side clicks. The first click
 * on an accepted block stores its coordinates under "firstPos" in the held stack's NBT. The second
 * click reads and clears them, checks the new block, then spawns a CableEntity between the two
 * block centres and starts ElectricityNetwork propagation from the second block. Accepted blocks
 * are exactly those tested by isConnectable.
 */
package fr.belveza.mineelec.item;

import fr.belveza.mineelec.block.ModBlocks;
import fr.belveza.mineelec.entity.CableEntity;
import fr.belveza.mineelec.entity.ModEntities;
import fr.belveza.mineelec.network.ElectricityNetwork;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class CableItem extends class_1792 {
    public CableItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        // Two translation keys, shown as two tooltip lines.
        tooltip.add(class_2561.method_43471("mineelec.tooltip.visible_cable"));
        tooltip.add(class_2561.method_43471("mineelec.tooltip.visible_cable2"));
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 world = ctx.method_8045();
        // Clicks are handled only on the server; the client returns at once without reading or
        // writing the stored start position.
        if (world.field_9236) return class_1269.field_5812;

        class_1657 player   = ctx.method_8036();
        class_2338 clicked  = ctx.method_8037();
        // The pending start lives in the NBT of the stack in the hand used, so it stays with that
        // stack between the first and second click.
        class_2487 nbt      = player.method_5998(ctx.method_20287()).method_7948();

        if (!nbt.method_10545("firstPos")) {
            if (!isConnectable(world, clicked)) {
                player.method_7353(class_2561.method_43471("mineelec.msg.not_connectable"), true);
                return class_1269.field_5814;
            }
            nbt.method_10539("firstPos", new int[]{ clicked.method_10263(), clicked.method_10264(), clicked.method_10260() });
            player.method_7353(class_2561.method_43469("mineelec.msg.start_selected",
                    clicked.method_23854()), true);
        } else {
            // Stored as x, y, z in that order by the first click, so indexes 0 to 2 rebuild the
            // same position.
            int[] arr  = nbt.method_10561("firstPos");
            class_2338 from = new class_2338(arr[0], arr[1], arr[2]);
            // The key is removed before the end block is checked, so a refused second click also
            // drops the start and the next click begins a new selection.
            nbt.method_10551("firstPos");

            // The start block itself is refused as the end, so no cable has zero length.
            if (!isConnectable(world, clicked) || from.equals(clicked)) {
                player.method_7353(class_2561.method_43471("mineelec.msg.not_connectable"), true);
                return class_1269.field_5814;
            }

            // A start block that was changed since the first click is not rejected here.
            CableEntity cable = new CableEntity(ModEntities.CABLE, world);
            cable.setFrom(from);
            cable.setTo(clicked);
            // The entity sits halfway between the two block centres: from (0,64,0) to (4,64,0) it
            // is placed at (2.5,64.5,0.5), the point the renderer uses as its local origin.
            cable.method_33574(class_243.method_24953(from).method_1019(class_243.method_24953(clicked)).method_1021(0.5));
            cable.method_5875(true);
            world.method_8649(cable);
            // The new cable joins the network at once.
            ElectricityNetwork.propagate(world, clicked, true);

            player.method_7353(class_2561.method_43471("mineelec.msg.cable_placed"), true);
        }
        return class_1269.field_5812;
    }

    /**
     * Identity comparison against ten ModBlocks entries; any other block, air included, is
     * refused.
     */
    private boolean isConnectable(class_1937 world, class_2338 pos) {
        class_2248 block = world.method_8320(pos).method_26204();
        return block == ModBlocks.GENERATOR
                || block == ModBlocks.SWITCH
                || block == ModBlocks.LAMP
                || block == ModBlocks.SOLAR_PANEL
                || block == ModBlocks.BATTERY
                || block == ModBlocks.RELAY
                || block == ModBlocks.ALARM
                || block == ModBlocks.CHARGER
                || block == ModBlocks.RS_ADAPTER
                || block == ModBlocks.BREAKER;
    }
}
