package app.adapter

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem

/** The list adapter the padoq tile menu shows its tiles through: a FastAdapter over item adapters. */
open class ItemAdapter<Item : IItem<*>> : FastAdapter<Item>() {
    /** Adds adapter at index, as FastAdapter.addAdapter does. */
    fun add(index: Int, adapter: IAdapter<Item>): FastAdapter<Item> = addAdapter(index, adapter)
}
