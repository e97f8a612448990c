package ui.clicks

import android.view.View

/**
 * Prevents rapid clicks to a view
 */
fun View.setDebouncedClickListener(intervalMillis: Int? = null, onClick: (View) -> Unit){
    val view = this
    // A null interval falls back to the listener's default of 800 ms.
    view.setOnClickListener(
        intervalMillis?.let { DebouncedClickListener(it) {view -> onClick(view) } } ?: DebouncedClickListener() {view -> onClick(view) }
    )
}

/** The same with the listener named first, as the non-member padoq view passes its launchers. */
fun View.setDebouncedClickListener(listener: (View) -> Unit, intervalMillis: Int? = null) =
    setDebouncedClickListener(intervalMillis, listener)
