/*
 * Runs when the one-second timer started by UiStateObserver fires; a non-null value builds the
 * progress dialog and stores it on the fragment.
 */
package app.explore2

/**
 * Shows an indeterminate progress dialog once the timer has fired.
 */
internal class ProgressTimerConsumer(private val owner: UiStateObserver) : ix.b_2<Long?, Throwable?> {

    override fun accept(seconds: Long?, thrown: Throwable?) {
        if (seconds != null) {
            val fragment = owner.fragment
            val builder = d3.g_2.a_2(fragment.requireContext())
            if (builder.o != null) {
                throw IllegalStateException("You cannot set progress() when you're using a custom view.")
            }
            builder.O = true
            builder.P = -2
            // Kept on the fragment so UiStateObserver can dismiss it once loading ends.
            fragment.progressTimerDialog = builder.o()
        }
    }
}
