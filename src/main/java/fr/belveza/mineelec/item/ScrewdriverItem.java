package fr.belveza.mineelec.item;

import net.minecraft.class_1792;

/**
 * Tournevis — BreakerBlock le reconnaît pour réarmer un disjoncteur et ouvrir son menu.
 */
public class ScrewdriverItem extends class_1792 {
    public ScrewdriverItem(class_1792.class_1793 settings) { super(settings); }
}
