package ui.delegates

import androidx.recyclerview.widget.RecyclerView
import zd.b_2
import zd.d_2
import zd.k_2

/**
 * Creates an instance of [T] for a given adapter.
 */
interface ItemFactory<T : d_2<out k_2<out RecyclerView.ViewHolder>>> {

    fun create(adapter: b_2<out k_2<out RecyclerView.ViewHolder>>): T

    /**
     * FactoryRegistry keys its map on this, so each model type holds one factory.
     */
    fun getModelType(): Class<T>
}
