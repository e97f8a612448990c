// Fetch2's Status under the readable name download.core's dispatcher gives it (Fetch2 is not served
// here): a download's state as the value that rv.a_2.status holds.
package tasks

object TaskStatus {
    const val QUEUED = 1
    const val DOWNLOADING = 2
    const val PAUSED = 3
    const val COMPLETED = 4
    const val CANCELLED = 5
    const val FAILED = 6
    const val REMOVED = 7
    const val DELETED = 8
    const val ADDED = 9
}
