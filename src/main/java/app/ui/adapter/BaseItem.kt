/*
 * Gives list items a mutable identifier plus selection and enabled state, exposed through the
 * zd.k_2 methods, with empty view hooks. Equality and hash use only the runtime class and the
 * identifier, so two items of one class that both keep the default -1 are equal. Binding copies
 * selected onto the item view, and isEnabled returns true whatever enabled holds.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseItem<VH : RecyclerView.ViewHolder> : zd.k_2<VH> {
    var identifier: Long = -1
    var selected = false
    var enabled = true

    override fun c(): Long = identifier

    override fun d(selected: Boolean) {
        this.selected = selected
    }

    override fun k(): Boolean = enabled

    override fun m(): Boolean = selected

    override fun n(identifier: Long) {
        this.identifier = identifier
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return c() == (other as? BaseItem<*>)?.c()
    }

    override fun hashCode() = c().hashCode()
    override fun p(holder: VH, payloads: List<Any?>) {
        holder.itemView.isSelected = selected
    }

    override fun f(holder: VH) {}
    override fun g(holder: VH): Boolean {
        return false
    }

    override fun i(holder: VH) {}
    override fun s(holder: VH) {}
    override fun isEnabled(): Boolean = true
    override fun j(): zd.n_2<VH>? = null
}
