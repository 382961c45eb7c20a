// Stand-in for the game's BlockView (class_1922): the mod only passes it through.
package net.minecraft;

public interface class_1922 {}
