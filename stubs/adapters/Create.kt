// FastAdapter's FastAdapter.with(adapter) in the form the payment request's info list calls it:
// a FastAdapter with the given item adapter at that order.
package adapters

import androidx.recyclerview.widget.RecyclerView

fun <Item : zd.k_2<out RecyclerView.ViewHolder>> create(order: Int, adapter: zd.c_2<Item>): zd.b_2<Item> =
    zd.b_2<Item>().l(order, adapter)
