package fr.belveza.mineelec;

import fr.belveza.mineelec.block.GeneratorBlockEntity;
import fr.belveza.mineelec.block.ModBlocks;
import fr.belveza.mineelec.entity.CableEntity;
import fr.belveza.mineelec.item.ModItems;

import java.util.List;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

/**
 * The host's part in the tests: the mod started from its fabric.mod.json, a server world with a
 * player, and the game's ways of driving blocks and items (a right-click, a tick).
 */
class Host {
    static { StandInLoader.launch(); }

    final class_3218 world = new class_3218();
    final class_3222 player = new class_3222(world);

    { player.method_33574(new class_243(2, 64, -3)); }

    class_2338 place(class_2248 block, int x, int y, int z) {
        class_2338 pos = new class_2338(x, y, z);
        world.method_8501(pos, block.getDefaultState());
        return pos;
    }

    <T extends Comparable<T>> T get(class_2338 pos, class_2769<T> property) {
        return world.method_8320(pos).method_11654(property);
    }

    static class_3965 hit(class_2338 pos) { return new class_3965(class_243.method_24953(pos), pos); }

    /** A right-click on the block with whatever is in the main hand. */
    class_1269 use(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        return state.method_26204().method_9534(state, world, pos, player, class_1268.field_5808, hit(pos));
    }

    /** Puts the item in the main hand, unless a stack of it is already there. */
    void hold(class_1792 item) {
        if (!player.method_6047().method_31574(item)) player.setStackInHand(class_1268.field_5808, new class_1799(item, item.getMaxCount()));
    }

    class_1269 useOn(class_1792 item, class_2338 pos) {
        hold(item);
        return item.method_7884(new class_1838(player, class_1268.field_5808, hit(pos)));
    }

    class_1271<class_1799> useInAir(class_1792 item) {
        hold(item);
        return item.method_7836(world, player, class_1268.field_5808);
    }

    /** Joins two blocks with the cable item, as a player does with two clicks. */
    CableEntity wire(class_2338 from, class_2338 to) {
        useOn(ModItems.VISIBLE_CABLE, from);
        useOn(ModItems.VISIBLE_CABLE, to);
        List<CableEntity> all = cables();
        return all.get(all.size() - 1);
    }

    List<CableEntity> cables() {
        return world.method_8390(CableEntity.class, new class_238(-1e4, -1e4, -1e4, 1e4, 1e4, 1e4), c -> true);
    }

    GeneratorBlockEntity fuel(class_2338 generator, int coal) {
        GeneratorBlockEntity be = (GeneratorBlockEntity) world.method_8321(generator);
        be.method_5447(0, new class_1799(class_1802.field_8713, coal));
        return be;
    }

    /** A generator with coal, turned on. */
    class_2338 runningGenerator(int x, int y, int z) {
        class_2338 pos = place(ModBlocks.GENERATOR, x, y, z);
        fuel(pos, 4);
        use(pos);
        return pos;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    /** The translation key of the last overlay message. */
    String lastKey() {
        return player.overlayMessages.get(player.overlayMessages.size() - 1).getKey();
    }
}
