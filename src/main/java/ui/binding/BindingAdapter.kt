/*
 * Base for list items that inflate a view binding into a BindingViewHolder and pass the typed
 * binding to overridable bind, unbind and payload hooks, which do nothing by default; subclasses
 * supply createBinding.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.b_2
import x1.a_2
import zd.n_2

abstract class BindingAdapter<Binding : a_2> : b_2(), n_2<RecyclerView.ViewHolder> {

    override fun q(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = createBinding(inflater, parent)
        return BindingViewHolder(binding)
    }

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): Binding

    override fun i(holder: RecyclerView.ViewHolder) {
        // The cast to BindingViewHolder fails for holders not created by q.
        bind((holder as BindingViewHolder<Binding>).binding)
    }

    open fun bind(binding: Binding): Unit = Unit

    override fun f(holder: RecyclerView.ViewHolder) {
    }

    override fun s(holder: RecyclerView.ViewHolder) {
        unbind((holder as BindingViewHolder<Binding>).binding)
    }

    open fun unbind(binding: Binding): Unit = Unit

    override fun p(holder: RecyclerView.ViewHolder, payloads: List<*>) {
        holder as BindingViewHolder<Binding>
        // Selection state reaches the view before the payload hook runs.
        holder.itemView.isSelected = b
        bindWithPayloads(holder.binding, payloads)
    }

    open fun bindWithPayloads(binding: Binding, payloads: List<*>): Unit = Unit
}
