/*
 * Turns a Firebase query's child events into a stream of FirebaseEvent values. Each subscription
 * attaches its own ChildEventForwarder to the query and detaches it when the subscriber cancels.
 * The forwarder tags every added, changed, moved or removed child snapshot with the matching
 * GroupEventType. A cancelled query ends the stream with an error; otherwise the stream never
 * completes by itself.
 */
package app.status

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.cydador.android.data.firebase.model.FirebaseEvent
import app.chat.model.GroupEventType
import functions.CancelAction
import plugins.GlobalErrors
import reactive.FlowEmitter
import reactive.FlowSource

class FirebaseEventSource<T>(
    val query: Query
) : FlowSource<FirebaseEvent> {
    override fun subscribe(emitter: FlowEmitter<FirebaseEvent>) {
        val forwarder = ChildEventForwarder(emitter)
        val cancellation = object : CancelAction {
            override fun cancel() {
                query.removeEventListener(forwarder)
            }
        }
        // Detach the listener once the subscriber cancels
        emitter.setCancellable(cancellation)
        // Attached only after the cancel action is set, so removal is in place before events start
        // arriving.
        query.addChildEventListener(forwarder)
    }

    class ChildEventForwarder(
        val emitter: FlowEmitter<FirebaseEvent>
    ) : ChildEventListener {
        override fun onCancelled(error: DatabaseError) {
            val exception = error.toException()
            // tryOnError returns false when the stream has already ended or been cancelled. The
            // error then goes to the global error handler instead of being lost.
            if (!emitter.tryOnError(exception)) {
                GlobalErrors.onError(exception)
            }
        }

        override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) =
            emitter.onNext(
                FirebaseEvent(
                    GroupEventType.MOVE,
                    snapshot,
                    previousChildName
                )
            )

        /**
         * Firebase gives no previous child name for removals, so the event is built without one.
         */
        override fun onChildRemoved(snapshot: DataSnapshot) =
            emitter.onNext(
                FirebaseEvent(
                    GroupEventType.REMOVE,
                    snapshot
                )
            )

        override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) =
            emitter.onNext(
                FirebaseEvent(
                    GroupEventType.CHANGE,
                    snapshot,
                    previousChildName
                )
            )

        override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) =
            emitter.onNext(
                FirebaseEvent(
                    GroupEventType.ADD,
                    snapshot,
                    previousChildName
                )
            )
    }
}
