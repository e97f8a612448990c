/*
 * Upload is another name for MediaItem; both name one type.
 */
package app.event

typealias Upload = MediaItem
