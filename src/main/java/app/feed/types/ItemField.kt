/*
 * Names two item properties, layout type and position, as enum constants.
 */
package app.feed.types

enum class ItemField {
    LAYOUT_TYPE, POSITION
}
