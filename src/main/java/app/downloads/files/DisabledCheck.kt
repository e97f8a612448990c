/*
 * A BookingAdapter whose isCancelled always reports false.
 */
package app.downloads.files

class DisabledCheck : BookingAdapter {
    override val isCancelled: Boolean
        get() = false

}
