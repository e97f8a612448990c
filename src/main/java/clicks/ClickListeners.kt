package clicks

import android.view.View
import ui.clicks.setDebouncedClickListener

/** The debounced click listener, in the form its Java-style callers call it. */
object ClickListeners {
    /**
     * defaults is the mask of a compiled default-argument call: with bit 0 set, intervalMillis
     * takes its default (null, the listener's own interval).
     */
    @JvmStatic
    fun setClickListener(view: View, intervalMillis: Int?, onClick: (View) -> Unit, defaults: Int) {
        view.setDebouncedClickListener(if (defaults and 1 != 0) null else intervalMillis, onClick)
    }
}
