/*
 * Kinds of change a GroupEvent can report: added, moved, changed or removed.
 */
package app.chat.model

enum class GroupEventType {
    ADD, MOVE, CHANGE, REMOVE
}
