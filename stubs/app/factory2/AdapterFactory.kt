// FastAdapter's FastAdapter.with under readable names; hands on to sg.g_2.
package app.factory2

import androidx.recyclerview.widget.RecyclerView
import zd.k_2

object AdapterFactory {
    @JvmStatic
    fun <Item : k_2<out RecyclerView.ViewHolder>> create(index: Int, adapter: zd.c_2<Item>): zd.b_2<Item> =
        sg.g_2.a(index, adapter)
}

fun <Item : k_2<out RecyclerView.ViewHolder>> createFastAdapter(index: Int, adapter: zd.c_2<Item>): zd.b_2<Item> =
    sg.g_2.a(index, adapter)
