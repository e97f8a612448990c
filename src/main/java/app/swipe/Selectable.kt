/*
 * Contract a list item implements to report whether it may be swiped.
 */
package app.swipe

interface Selectable {
    fun isSelectable(): Boolean
}
