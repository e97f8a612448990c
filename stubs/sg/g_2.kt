// FastAdapter's FastAdapter.with under its shrunken name; hands on to zd.b_2.
package sg

import androidx.recyclerview.widget.RecyclerView
import zd.k_2

object g_2 {
    /** a FastAdapter with this section at index */
    @JvmStatic
    fun <Item : k_2<out RecyclerView.ViewHolder>> a(index: Int, adapter: zd.c_2<Item>): zd.b_2<Item> =
        zd.b_2<Item>().l(index, adapter)
}
