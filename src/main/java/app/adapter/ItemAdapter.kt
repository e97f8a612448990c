package app.adapter

import androidx.recyclerview.widget.RecyclerView
import zd.b_2
import zd.c_2
import zd.k_2

/**
 * The list adapter the padoq tile menu shows its tiles through: a FastAdapter over item adapters
 * (the stand-in zd.b_2, as the tile items are the project's own binding items).
 */
open class ItemAdapter<Item : k_2<out RecyclerView.ViewHolder>> : b_2<Item>() {
    /** Adds adapter at index, as FastAdapter.addAdapter does. */
    fun add(index: Int, adapter: c_2<Item>): b_2<Item> = l(index, adapter)

    /** onClickListener(view, section, item, position) */
    var onClickListener: ((android.view.View, c_2<Item>, Item, Int) -> Boolean)?
        get() = r
        set(value) { r = value }
}
