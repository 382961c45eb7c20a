// Stand-in for the game's TrackedDataHandler (class_2941): names a tracked value's type.
package net.minecraft;

public final class class_2941<T> {}
