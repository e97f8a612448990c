package app.views

import android.view.View
import ui.clicks.setDebouncedClickListener as setDebounced

/** ui.clicks' click listener that ignores repeated taps, under the name the payment request's observers call. */
fun View.setDebouncedClickListener(intervalMillis: Int? = null, onClick: (View) -> Unit) = setDebounced(intervalMillis, onClick)
