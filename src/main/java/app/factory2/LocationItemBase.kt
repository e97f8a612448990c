package app.factory2

import app.ui.adapter.ModelItem
import androidx.recyclerview.widget.RecyclerView

/**
 * A shared base so autocomplete and current-location rows fit one adapter item hierarchy.
 */
abstract class LocationItemBase<MODEL, VH : RecyclerView.ViewHolder>(model: MODEL) : ModelItem<MODEL, VH>(model) {
    /** The row's view type, which the adapter reads as h(). */
    abstract val type: Int

    override fun h(): Int = type

    val isSelected: Boolean get() = selected

    /** Binds the row; the adapter's p() calls it after the base has applied the selection. */
    abstract fun bindView(holder: VH, payloads: List<Any>)

    override fun p(holder: VH, payloads: List<Any?>) {
        super.p(holder, payloads)
        @Suppress("UNCHECKED_CAST")
        bindView(holder, payloads as List<Any>)
    }
}
