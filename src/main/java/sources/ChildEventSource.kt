package sources

import app.chat.model.GroupEventType
import com.cydador.android.data.firebase.model.FirebaseEvent
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query

/**
 * The child events of a query, each as a FirebaseEvent (T is the model the caller reads the
 * snapshots as). Each subscriber gets its own listener, removed again when it cancels.
 */
class ChildEventSource<T>(val query: Query) : cx.i_2<FirebaseEvent> {
    override fun a(emitter: cx.h_2<FirebaseEvent>) {
        val listener = object : ChildEventListener {
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) =
                emitter.d(FirebaseEvent(GroupEventType.ADD, snapshot, previousChildName))
            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) =
                emitter.d(FirebaseEvent(GroupEventType.CHANGE, snapshot, previousChildName))
            override fun onChildRemoved(snapshot: DataSnapshot) =
                emitter.d(FirebaseEvent(GroupEventType.REMOVE, snapshot))
            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) =
                emitter.d(FirebaseEvent(GroupEventType.MOVE, snapshot, previousChildName))
            override fun onCancelled(error: DatabaseError) {
                if (!emitter.j(error.toException())) cy.a_2.b(error.toException())
            }
        }
        emitter.setCancellable { query.removeEventListener(listener) }
        query.addChildEventListener(listener)
    }
}
