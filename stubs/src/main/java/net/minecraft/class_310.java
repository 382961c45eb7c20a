// Stand-in for the game's MinecraftClient (class_310): the client player and world, and the open screen.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 currentScreen;
    public final class_327 textRenderer = new class_327();
    public int width = 427, height = 240;

    public static class_310 method_1551() { return INSTANCE; }

    /** Plays as the given server player: a client world over its world and a client player that mirrors it. */
    public void join(class_3222 player) {
        field_1687 = new class_638((class_3218) player.method_37908());
        field_1724 = new class_746(field_1687, player);
        currentScreen = null;
    }

    public void setScreen(class_437 screen) {
        currentScreen = screen;
        if (screen != null) screen.init(this, width, height);
    }

    /** What the game does when the server opens a menu: the client's own handler, synced, and its screen. */
    void openHandledScreen(class_1703 serverHandler, class_2561 title) {
        class_1703 handler = serverHandler.getType().create(serverHandler.syncId, field_1724.method_31548());
        handler.copyProperties(serverHandler);
        field_1724.field_7512 = handler;
        setScreen(class_3929.create(handler, field_1724.method_31548(), title));
    }
}
