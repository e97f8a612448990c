package app.posts

import app.event.Event
import ix.h_2

internal class MediaUploadMapper(private val owner: PostUploadContext) : h_2<Event, Any> {
    /**
     * Fetches by the target key and the event's contact email, then assigns post details.
     */
    override fun apply(t: Event) = owner.outer.fetchPolicy
            .fetch(owner.target.key, t.contactEmail)
            .j()
            .o(PostDetailsAssigner(this, t))
}
