/*
 * Lists the five kinds of user interaction an item event can record.
 */
package app.feed.types

enum class ItemEvent { SEEN, CLICK, SENT, FAVORITE, HOVER }
