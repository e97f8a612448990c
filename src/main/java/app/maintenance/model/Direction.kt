/*
 * Four directions, two horizontal and two vertical.
 */
package app.maintenance.model

enum class Direction {
    LEFT,
    RIGHT,
    UP,
    DOWN
}
