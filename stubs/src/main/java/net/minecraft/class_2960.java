// Stand-in for the game's Identifier (class_2960): holds only what the mod and the host call.
package net.minecraft;

public record class_2960(String namespace, String path) {
    @Override
    public String toString() { return namespace + ":" + path; }
}
