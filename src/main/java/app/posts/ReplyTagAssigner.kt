/*
 * Sets every event's approval to the given record in place and returns the same list.
 */
package app.posts

import app.event.Event
import forms.Record
import ix.h_2

class ReplyTagAssigner(val tag: Record) : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val events = t as List<Event>
        events.map { it.approval = tag }
        return events
    }
}
