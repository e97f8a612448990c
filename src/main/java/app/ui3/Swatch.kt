/*
 * Colour choices: sixteen hues, two greys, then CUSTOM; reordering entries changes their ordinals.
 */
package app.ui3

enum class Swatch {
    RED,
    DARK_RED,
    ORANGE,
    AMBER,
    YELLOW,
    LIGHT_GREEN,
    DARK_GREEN,
    TURQUOISE,
    AQUA,
    LIGHT_BLUE,
    MID_BLUE,
    DARK_BLUE,
    PURPLE,
    LIGHT_PURPLE,
    BRIGHT_PINK,
    SOFT_PINK,

    GREY,
    CHARCOAL,

    CUSTOM,
}
