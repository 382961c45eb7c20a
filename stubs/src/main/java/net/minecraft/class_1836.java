// Stand-in for the game's TooltipContext (class_1836): the mod only passes it through.
package net.minecraft;

public interface class_1836 {}
