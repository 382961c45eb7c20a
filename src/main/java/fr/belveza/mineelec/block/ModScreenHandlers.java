/*
 * Registers the generator and breaker screen handler types by id, each built from its constructor
 * reference, and stores them in static fields that remain null until register() is called.
 */
package fr.belveza.mineelec.block;

import net.fabricmc.fabric.api.screenhandler.v1.ScreenHandlerRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_3917;

public class ModScreenHandlers {

    public static class_3917<GeneratorScreenHandler> GENERATOR;
    public static class_3917<BreakerScreenHandler> BREAKER;

    public static void register() {
        GENERATOR = ScreenHandlerRegistry.registerSimple(
                new class_2960("mineelec", "generator"),
                GeneratorScreenHandler::new
        );
        BREAKER = ScreenHandlerRegistry.registerSimple(
                new class_2960("mineelec", "breaker"),
                BreakerScreenHandler::new
        );
    }
}
