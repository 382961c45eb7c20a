// Stand-in for the game's ClientPlayerEntity (class_746): mirrors its server player, as the game syncs them.
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_3222 server;

    public class_746(class_638 world, class_3222 server) {
        super(world);
        this.server = server;
    }

    @Override public class_1661 method_31548() { return server.method_31548(); }

    @Override public class_243 method_19538() { return server.method_19538(); }
}
