// Stand-in for the game's Frustum (class_4604): the mod only passes it through.
package net.minecraft;

public class class_4604 {}
