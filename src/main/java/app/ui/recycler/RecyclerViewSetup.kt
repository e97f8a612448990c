package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import recycler.configure

/** The padoq tile menu's name for recycler's list set-up (a changed tile is rebound in place). */
object RecyclerViewSetup {
    fun configure(list: RecyclerView) = list.configure()
}
