/*
 * Drives the mod end to end without a test framework. After the loader starts, it builds a server
 * world and a player, places a generator at (0,64,0) and a lamp four blocks east, and loads four
 * of an item into the generator's slot 0. It then joins the two with the cable item and
 * right-clicks the generator to start it. After 40 ticks it prints the lamp's LIT property and
 * every overlay message the player received.
 */
package example;

import fr.belveza.mineelec.block.GeneratorBlockEntity;
import fr.belveza.mineelec.block.LampBlock;
import fr.belveza.mineelec.block.ModBlocks;
import fr.belveza.mineelec.item.ModItems;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

/**
 * Does the host's part and no more: loads the mod through its fabric.mod.json, wires a generator to a
 * lamp with the cable item, starts the generator and lets the world run for 40 ticks.
 */
public class Example {
    public static void main(String[] args) {
        StandInLoader.launch();

        class_3218 world = new class_3218();
        class_3222 player = new class_3222(world);

        class_2338 generatorPos = new class_2338(0, 64, 0);
        class_2338 lampPos = new class_2338(4, 64, 0);
        world.method_8501(generatorPos, ModBlocks.GENERATOR.getDefaultState());
        world.method_8501(lampPos, ModBlocks.LAMP.getDefaultState());
        ((GeneratorBlockEntity) world.method_8321(generatorPos)).method_5447(0, new class_1799(class_1802.field_8713, 4));

        player.setStackInHand(class_1268.field_5808, new class_1799(ModItems.VISIBLE_CABLE, 8));
        // The cable item works in two clicks: the first end is kept as the start and the second
        // places the cable.
        for (class_2338 end : new class_2338[]{generatorPos, lampPos}) {
            ModItems.VISIBLE_CABLE.method_7884(new class_1838(player, class_1268.field_5808, new class_3965(class_243.method_24953(end), end)));
        }

        world.method_8320(generatorPos).method_26204().method_9534(world.method_8320(generatorPos), world, generatorPos,
            player, class_1268.field_5808, new class_3965(class_243.method_24953(generatorPos), generatorPos));
        for (int i = 0; i < 40; i++) world.tick();

        System.out.println("Lamp LIT: " + world.method_8320(lampPos).method_11654(LampBlock.LIT));
        for (class_2561 message : player.overlayMessages) System.out.println("Message: " + message.getString());
    }
}
