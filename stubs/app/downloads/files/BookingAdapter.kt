// Fetch2's InterruptMonitor under the readable name app.downloads.files gives it (Fetch2 is not served
// here): asked while a download runs whether it was cancelled.
package app.downloads.files

interface BookingAdapter {
    val isCancelled: Boolean
}
