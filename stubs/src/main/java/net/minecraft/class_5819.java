// Stand-in for the game's Random (class_5819): the mod only passes it through.
package net.minecraft;

public class class_5819 extends java.util.Random {}
