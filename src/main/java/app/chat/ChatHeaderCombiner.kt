/*
 * Joins a group and a record into the header that ChatHeaderObserver renders.
 */
package app.chat

import app.question.mapping.toThemeColor
import app.membership2.Group2
import forms.Record

// Combines both sources into a ChatHeader.
object ChatHeaderCombiner : ix.c_2<Any?, Any?, ChatDetailFragment.ChatHeader> {
    /**
     * A ClassCastException is thrown if the first argument is not a Group2 or the second is not a
     * Record; theme stays null when the record has no owner.
     */
    override fun a(t1: Any?, t2: Any?): ChatDetailFragment.ChatHeader {
        val group = t1 as Group2
        val record = t2 as Record
        return ChatDetailFragment.ChatHeader(
            name = group.displayName,
            subtitle = record.subtitle,
            theme = record.owner?.toThemeColor()
        )
    }
}
