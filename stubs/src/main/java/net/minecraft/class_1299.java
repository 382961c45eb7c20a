// Stand-in for the game's EntityType (class_1299): holds only what the mod and the host call.
package net.minecraft;

public class class_1299<T extends class_1297> {
    /** The type the stand-in's players have: 0.6 by 1.8, as in the game. */
    public static final class_1299<class_1657> PLAYER = new class_1299<>(null, class_1311.field_17715, class_4048.method_18385(0.6f, 1.8f));

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final class_4048 dimensions;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
    }

    public T create(class_1937 world) { return factory.create(this, world); }

    public class_1311 spawnGroup() { return spawnGroup; }

    public class_4048 dimensions() { return dimensions; }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
