/*
 * Adapts two functions into a Firebase ValueEventListener. Data changes go to onChildEvent with
 * the snapshot, and cancellations go to onErrorEvent with the error.
 */
package app.status

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class CallbackEventListener(
    val onChildEvent: (DataSnapshot) -> Unit,
    val onErrorEvent: (DatabaseError) -> Unit
) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) =
        onErrorEvent(error)

    override fun onDataChange(snapshot: DataSnapshot) =
        onChildEvent(snapshot)
}
