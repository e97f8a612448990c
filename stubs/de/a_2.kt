// FastAdapter's ExpandableExtension under its shrunken name; the code only looks it up by class
// among a FastAdapter's extensions, and no item of the app expands.
package de

import androidx.recyclerview.widget.RecyclerView

class a_2<Item : zd.k_2<out RecyclerView.ViewHolder>>(val g: zd.b_2<Item>) : zd.d_2<Item>
