/*
 * Clears the holder's storage on each value it accepts; the value must be a Record.
 */
package app.sync2

import forms.Record
import ix.Consumer

class CompletionConsumer<T>(val holder: DatabaseHolder) : Consumer<T> {
    override fun accept(o: T) {
        val d = o as Record
        holder.database.clearStorage()
    }
}
