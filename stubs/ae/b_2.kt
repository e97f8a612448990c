// FastAdapter's ItemAdapter under its shrunken name: a ModelAdapter whose models are the items.
package ae

import androidx.recyclerview.widget.RecyclerView
import zd.k_2

open class b_2<Item : k_2<out RecyclerView.ViewHolder>> : e_2<Item, Item>({ it })
