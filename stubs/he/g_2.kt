// FastAdapter's SelectExtensionKt under its shrunken name: a FastAdapter's SelectExtension, added
// when it has none.
package he

import androidx.recyclerview.widget.RecyclerView
import zd.k_2

object g_2 {
    /** getSelectExtension(fastAdapter) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <Item : k_2<out RecyclerView.ViewHolder>> e(fastAdapter: zd.b_2<Item>): a_2<Item> =
        fastAdapter.n[a_2::class.java] as a_2<Item>? ?: a_2(fastAdapter).also { fastAdapter.q(it) }
}
