/*
 * Assigns each Swatch constant a fixed integer from 1 to 19. The integers are stored in an array
 * indexed by the constant's ordinal, so callers can branch on a stable number rather than on
 * declaration order.
 */
package app.attachment;

import app.ui3.Swatch;

public final /* synthetic */ class ColorSwitchMap {
    public static final /* synthetic */ int[] swatchOrdinals;

    static {
        // Sized from Swatch.values(), so any constant not listed below keeps the int default of 0,
        // which no listed constant uses.
        swatchOrdinals = new int[Swatch.values().length];
        swatchOrdinals[Swatch.RED.ordinal()] = 1;
        swatchOrdinals[Swatch.DARK_RED.ordinal()] = 2;
        swatchOrdinals[Swatch.ORANGE.ordinal()] = 3;
        swatchOrdinals[Swatch.AMBER.ordinal()] = 4;
        swatchOrdinals[Swatch.YELLOW.ordinal()] = 5;
        swatchOrdinals[Swatch.LIGHT_GREEN.ordinal()] = 6;
        swatchOrdinals[Swatch.DARK_GREEN.ordinal()] = 7;
        swatchOrdinals[Swatch.TURQUOISE.ordinal()] = 8;
        swatchOrdinals[Swatch.AQUA.ordinal()] = 9;
        swatchOrdinals[Swatch.LIGHT_BLUE.ordinal()] = 10;
        swatchOrdinals[Swatch.MID_BLUE.ordinal()] = 11;
        swatchOrdinals[Swatch.DARK_BLUE.ordinal()] = 12;
        swatchOrdinals[Swatch.PURPLE.ordinal()] = 13;
        swatchOrdinals[Swatch.LIGHT_PURPLE.ordinal()] = 14;
        swatchOrdinals[Swatch.BRIGHT_PINK.ordinal()] = 15;
        swatchOrdinals[Swatch.SOFT_PINK.ordinal()] = 16;
        swatchOrdinals[Swatch.GREY.ordinal()] = 17;
        swatchOrdinals[Swatch.CHARCOAL.ordinal()] = 18;
        // CUSTOM takes the last number, 19.
        swatchOrdinals[Swatch.CUSTOM.ordinal()] = 19;
    }
}
