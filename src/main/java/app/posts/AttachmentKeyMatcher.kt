/*
 * Matches media files whose url equals the owning delete handler's key.
 */
package app.posts

import app.event.MediaFile

class AttachmentKeyMatcher(val owner: PostDeleteHandler<*, *>) : (MediaFile) -> Boolean {
    override fun invoke(first: MediaFile) =
        first.url == owner.key
}
