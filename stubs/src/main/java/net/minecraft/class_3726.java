// Stand-in for the game's ShapeContext (class_3726): the mod only passes it through.
package net.minecraft;

public interface class_3726 {}
