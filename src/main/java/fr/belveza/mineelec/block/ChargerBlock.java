/*
 * A charger block that holds one damageable item in its block entity and, while its POWERED state
 * is true, repairs it on the server once every 20 game ticks. Players put items in and take them
 * out by using the block. setPowered is the way in that switches POWERED from outside. Removing
 * the block drops the held item and passes false to ElectricityNetwork.propagate for its position.
 */
package fr.belveza.mineelec.block;

import fr.belveza.mineelec.network.ElectricityNetwork;

import java.util.List;

import net.minecraft.class_1264;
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
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Chargeur — branché sur le réseau, recharge 1 item à la fois.
 * - Non alimenté (POWERED = false) : rien ne charge.
 * - Alimenté : rend de la durabilité à l'item placé.
 */
public class ChargerBlock extends class_2248 implements class_2343 {

    // false = en attente, true = actif/en charge
    public static final class_2746 POWERED = class_2746.method_11825("powered");

    public ChargerBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state is unpowered, so a freshly placed charger does nothing until
        // setPowered turns it on.
        this.method_9590(this.method_9595().method_11664().method_11657(POWERED, false));
    }

    @Override
    public void method_9568(class_1799 stack, @Nullable class_1922 world, List<class_2561> tooltip, class_1836 options) {
        tooltip.add(class_2561.method_43471("mineelec.tooltip.charger"));
        tooltip.add(class_2561.method_43471("mineelec.tooltip.charger2"));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(POWERED);
    }

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ChargerBlockEntity(pos, state);
    }

    /**
     * Interaction joueur :
     *  - Item chargeable en main et chargeur vide → place l'item dans le chargeur.
     *  - Autre item en main et chargeur vide → message "non chargeable".
     *  - Chargeur occupé → retire l'item du chargeur.
     */
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos,
                              class_1657 player,
                              class_1268 hand,
                              class_3965 hit) {
        // On the client this returns success without touching the entity; every item move happens
        // on the server.
        if (world.field_9236) return class_1269.field_5812;

        class_1799 held = player.method_5998(hand);

        if (world.method_8321(pos) instanceof ChargerBlockEntity charger) {
            // Placing is only tried with a non-empty hand and an empty charger. An empty hand on
            // an empty charger falls through and does nothing.
            if (!held.method_7960() && charger.getItem().method_7960()) {
                // Placer un item chargeable
                if (isChargeable(held)) {
                    // A one-item copy goes into the charger and the hand stack shrinks by one, so
                    // a stack of three leaves two in hand.
                    charger.setItem(held.method_46651(1));
                    held.method_7934(1);
                    player.method_7353(class_2561.method_43471("mineelec.msg.item_placed"), true);
                } else {
                    player.method_7353(class_2561.method_43471("mineelec.msg.not_chargeable"), true);
                }
            } else if (!charger.getItem().method_7960()) {
                // Chargeur occupé → retirer l'item
                class_1799 item = charger.getItem();
                // The item is only taken out if the player's inventory accepts it. If the
                // inventory is full, the item stays in the charger and no message is sent.
                if (player.method_31548().method_7394(item)) {
                    charger.setItem(class_1799.field_8037);
                    player.method_7353(class_2561.method_43471("mineelec.msg.item_retrieved"), true);
                }
            }
        }
        return class_1269.field_5812;
    }

    private boolean isChargeable(class_1799 stack) {
        // Needs both a positive maximum damage and a damageable stack, so items without durability
        // are refused.
        return stack.method_7936() > 0 && stack.method_7963();
    }

    /**
     * Tick serveur : chaque seconde (20 ticks), charge l'item placé si POWERED.
     */
    @Override
    public <T extends class_2586> @Nullable class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker is returned on the client, so charging runs only on the server.
        if (world.field_9236) return null;
        return (tickWorld, pos, tickState, blockEntity) -> {
            if (!(blockEntity instanceof ChargerBlockEntity charger)) return;
            if (!(tickWorld instanceof class_3218)) return;
            // Goes on only when world time is a multiple of 20, so at most once per 20 ticks.
            if (tickWorld.method_8510() % 20 != 0) return;   // charge 1 fois par seconde

            if (!tickState.method_11654(POWERED)) return;

            class_1799 item = charger.getItem();
            // Stops on an empty slot, on an item that cannot take damage, or on one already at
            // zero damage, so a fully repaired item is left alone.
            if (item.method_7960() || !item.method_7963() || item.method_7919() <= 0) return;

            // 20 points de durabilité rendus à chaque charge
            final int chargePerTick = 20;
            // Damage drops by 20 and is clamped at zero: 35 becomes 15, then 0 on the next pass.
            int newDamage = Math.max(0, item.method_7919() - chargePerTick);
            item.method_7974(newDamage);
            // The stack is changed in place rather than through setItem, so the entity is marked
            // dirty here to get the change saved.
            charger.method_5431();
        };
    }

    /**
     * Met à jour l'état POWERED du chargeur.
     */
    public static void setPowered(class_1937 world, class_2338 pos, boolean powered) {
        class_2680 state = world.method_8320(pos);
        if (!(state.method_26204() instanceof ChargerBlock)) return;
        // The block state is only written when the value changes, so repeated calls with the same
        // value do nothing.
        if (state.method_11654(POWERED) != powered) {
            world.method_8501(pos, state.method_11657(POWERED, powered));
        }
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Runs only when the block becomes a different block, not when just its state (such as
        // POWERED) changes.
        if (!newState.method_27852(this)) {
            // Drop l'item si présent
            if (world.method_8321(pos) instanceof ChargerBlockEntity charger && !charger.getItem().method_7960()) {
                class_1264.method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(),
                        charger.getItem());
            }
            ElectricityNetwork.propagate(world, pos, false);
        }
        // Super runs last because it removes the block entity, and the item above has to be read
        // before that happens.
        super.method_9536(state, world, pos, newState, moved);
    }
}
