// Stand-in for Fabric API's ClientPlayNetworking: a packet goes to the server's receiver with the server player behind the client.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class ClientPlayNetworking {
    /** A packet on a channel the server does not receive is dropped. */
    public static void send(class_2960 channel, class_2540 buf) {
        ServerPlayNetworking.PlayChannelHandler receiver = ServerPlayNetworking.getReceiver(channel);
        if (receiver == null) return;
        class_3222 player = class_310.method_1551().field_1724.server;
        receiver.receive(((class_3218) player.method_37908()).getServer(), player, null, buf, null);
    }

    private ClientPlayNetworking() {}
}
