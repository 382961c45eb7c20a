// Stand-in for the game's Inventory (class_1263): holds only what the mod and the host call.
package net.minecraft;

public interface class_1263 {
    int method_5439();
    boolean method_5442();
    class_1799 method_5438(int slot);
    class_1799 method_5434(int slot, int amount);
    class_1799 method_5441(int slot);
    void method_5447(int slot, class_1799 stack);
    boolean method_5443(class_1657 player);
    void method_5448();
    void method_5431();

    default boolean method_5437(int slot, class_1799 stack) { return true; }

    default void method_5435(class_1657 player) {}
}
