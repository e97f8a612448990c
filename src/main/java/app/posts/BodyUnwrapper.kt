/*
 * Unwraps a Resource to its VideoItem data, throwing ExitSignal(1) when the data is null.
 */
package app.posts

import app.event.VideoItem
import app.resource.Resource
import io.reactivex.functions.Function
import jumps.ExitSignal

val BodyUnwrapper = Function<Resource<VideoItem>, VideoItem> {
    it.data ?: throw ExitSignal(1)
}
