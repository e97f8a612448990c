/*
 * Filter is another name for ItemFilter; both name one type.
 */
package app.event

typealias Filter = ItemFilter
