/*
 * Three-valued rating; VideoItem.toEvent turns a null rating into NONE.
 */
package app.event

enum class Rating {
    LIKE,
    DISLIKE,
    NONE
}
