/*
 * Casts each list item to an event and sets its billing to the given group and its approval to the
 * given record. It returns the same, now changed, objects.
 */
package app.post2

import app.event.Event as Post
import forms.Record
import app.membership2.Group2
import io.reactivex.functions.Function

class AuthorAttacher(val author: Group2, val summary: Record) : Function<List<*>, List<Post>> {
    override fun apply(o: List<*>): List<Post> = o.map { item ->
        (item as Post).apply {
            this.billing = this@AuthorAttacher.author
            this.approval = this@AuthorAttacher.summary
        }
    }
}
