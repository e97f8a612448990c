/*
 * Writes the map's child values at the reference when invoked, returning updateChildren's Task.
 */
package app.status

import com.google.firebase.database.DatabaseReference

class SnapshotInvoker(
    val query: DatabaseReference,
    val filters: Map<String, Any?>
) : () -> Any {
    override fun invoke(): Any =
        query.updateChildren(filters)
}
