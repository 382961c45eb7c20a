// Stand-in for the game's ActionResult (class_1269): success, pass and fail.
package net.minecraft;

public enum class_1269 { field_5812, field_5811, field_5814 }
