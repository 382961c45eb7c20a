// Stand-in for the game's StringIdentifiable (class_3542): holds only what the mod calls.
package net.minecraft;

public interface class_3542 {
    String method_15434();
}
