package app.ui.adapter

import android.view.View
import ui.clicks.setDebouncedClickListener as setDebounced

/** The tile menu's name for ui.clicks' click listener that ignores repeated taps within the interval. */
fun View.setDebouncedClickListener(intervalMillis: Int?, onClick: (View) -> Unit) = setDebounced(intervalMillis, onClick)
