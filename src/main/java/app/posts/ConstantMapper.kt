/*
 * Ignores the array it receives and always returns the event it holds.
 */
package app.posts

import functions.Mapper
import app.event.VideoItem

class ConstantMapper<T, R>(val owner: VideoItem) : Mapper<Array<Any?>, VideoItem> {
    override fun apply(first: Array<Any?>): VideoItem {
        return owner
    }
}
