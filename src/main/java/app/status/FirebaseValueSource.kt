/*
 * Reads a Firebase query once and emits the resulting snapshot as a single value, or the query's
 * cancellation error as a failure.
 */
package app.status

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import plugins.GlobalErrors
import reactive.SingleProducer
import reactive.SingleValueEmitter

class FirebaseValueSource<T>(
    val query: Query
) : SingleProducer<DataSnapshot> {
    override fun subscribe(emitter: SingleValueEmitter<DataSnapshot>) {
        val eventListener = CallbackEventListener(
            ChildEventConsumer(emitter),
            ErrorConsumer(emitter)
        )
        // A single-value listener fires once, delivering either the current data or the
        // cancellation error.
        query.addListenerForSingleValueEvent(eventListener)
    }

    class ChildEventConsumer(
        val emitter: SingleValueEmitter<DataSnapshot>
    ) : (DataSnapshot) -> Unit {
        override fun invoke(event: DataSnapshot) {
            emitter.onSuccess(event)
        }
    }

    class ErrorConsumer(
        val emitter: SingleValueEmitter<DataSnapshot>
    ) : (DatabaseError) -> Unit {
        override fun invoke(event: DatabaseError) {
            val exception = event.toException()
            // If the emitter can no longer take the error, it goes to the global error handler.
            if (!emitter.tryOnError(exception)) {
                GlobalErrors.onError(exception)
            }
        }
    }
}
