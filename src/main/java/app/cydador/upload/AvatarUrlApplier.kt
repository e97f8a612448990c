/*
 * Writes the uploaded URL into the post's location, or null when the URL is blank, and returns the
 * same mutated post.
 */
package app.cydador.upload

import forms.Record
import io.reactivex.functions.Function

class AvatarUrlApplier(private val post: Record) : Function<String, Record> {
    override fun apply(url: String): Record
    {
        if (url.isBlank()) post.location = null
        else post.location = url

        return post
    }
}
