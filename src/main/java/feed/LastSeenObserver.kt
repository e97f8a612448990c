/*
 * Marks the feed's form field as updated whenever a value arrives.
 */
package feed

import app.form.model.FormField
import java.util.Date

class LastSeenObserver<T>(val owner: MessageFeed) : ix.f_2<T> {

    override fun accept(value: T) {
        // Throws ClassCastException if the scheduler's delegate is not a FormField; the received
        // value itself is ignored.
        val f = owner.scheduler.delegate as FormField
        f.updatedAt = Date()
    }
}
