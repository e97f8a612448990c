package app.posts

import app.event.Event
import forms.Record
import ix.h_2

internal class MediaUploadMapper(private val outer: PostRepositoryImpl, val parent: Record) : h_2<Event, Any> {
    /**
     * Fetches the author by the padoq's summary and the event's contact email, then assigns post
     * details.
     */
    override fun apply(t: Event): Any = outer.fetchPolicy
            .getContentDetails(parent.summary.orEmpty(), t.contactEmail.orEmpty())
            .toSingle()
            .map(PostDetailsAssigner(this, t))
}
