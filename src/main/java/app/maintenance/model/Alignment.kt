/*
 * Alignment values; some pair a vertical edge with a horizontal placement.
 */
package app.maintenance.model

enum class Alignment {
    LEFT,
    RIGHT,
    CENTERED,
    TOP,
    BOTTOM,
    TOP_LEFT,
    TOP_RIGHT,
    TOP_CENTERED,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    BOTTOM_CENTERED,
    TOP_JUSTIFIED,
    BOTTOM_JUSTIFIED,
    JUSTIFIED
}
