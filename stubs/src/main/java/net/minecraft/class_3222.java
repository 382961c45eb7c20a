// Stand-in for the game's ServerPlayerEntity (class_3222): joins its server world and opens menus.
package net.minecraft;

public class class_3222 extends class_1657 {
    private int nextSyncId;

    public class_3222(class_3218 world) {
        super(world);
        world.method_18456().add(this);
    }

    /** Asks the factory for its handler; a client playing as this player opens the matching screen. */
    @Override
    public void method_17355(class_3908 factory) {
        nextSyncId = nextSyncId % 100 + 1;
        field_7512 = factory.createMenu(nextSyncId, method_31548(), this);
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null && client.field_1724.server == this) client.openHandledScreen(field_7512, factory.method_5476());
    }
}
