/*
 * Creates view holders by inflating layoutResId with the parent group supplying layout params,
 * without attaching the view to it, then passing the view to createViewHolder.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class InflatingAdapter<VH : RecyclerView.ViewHolder> : BaseItem<VH>(), zd.n_2<VH> {
    override fun q(group: ViewGroup) = createViewHolder(inflateItemView(group.context, group))

    open fun inflateItemView(context: Context, group: ViewGroup): View {
        return LayoutInflater.from(context).inflate(layoutResId, group, false)
    }

    @get:LayoutRes
    abstract val layoutResId: Int

    abstract fun createViewHolder(view: View): VH
}
