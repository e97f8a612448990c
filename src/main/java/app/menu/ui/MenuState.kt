package app.menu.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * A carousel's pages: the adapter its pager shows.
 */
typealias MenuState = RecyclerView.Adapter<*>
