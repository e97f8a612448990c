// FastAdapter's FastItemAdapter under its shrunken name: a FastAdapter with one ItemAdapter (z).
package ae

import androidx.recyclerview.widget.RecyclerView
import zd.k_2

open class a_2<Item : k_2<out RecyclerView.ViewHolder>> : zd.b_2<Item>() {
    /** its item section */
    val z = b_2<Item>()

    init {
        l(0, z)
    }

    /** the FastAdapter (itself) */
    fun j(): zd.b_2<Item>? = this
}
