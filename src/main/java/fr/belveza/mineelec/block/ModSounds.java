/*
 * Registers the alarm beep sound while the class initializes; the empty register() only triggers
 * that initialization, so ALARM_BEEP exists once it has been called.
 */
package fr.belveza.mineelec.block;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {

    public static final class_3414 ALARM_BEEP = register("alarm_beep");

    public static void register() {}

    private static class_3414 register(String name) {
        class_2960 id = new class_2960("mineelec", name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
