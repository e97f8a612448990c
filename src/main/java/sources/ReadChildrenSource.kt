package sources

import app.tasks.bridge.TaskCompletableListener
import com.google.firebase.database.DatabaseReference

/**
 * Writes each value at its path under the reference (a null value deletes) for each subscriber,
 * and completes when the write's task does.
 */
class ReadChildrenSource(val reference: DatabaseReference, val values: Map<String, Any?>) : cx.d_2 {
    override fun a(emitter: cx.b_2) {
        reference.updateChildren(values).addOnCompleteListener(TaskCompletableListener(emitter))
    }
}
