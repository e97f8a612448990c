/*
 * Five text size steps, declared from TINY up to HUGE.
 */
package app.maintenance.model

enum class TextSize {
    TINY,
    SMALL,
    NORMAL,
    LARGE,
    HUGE
}
