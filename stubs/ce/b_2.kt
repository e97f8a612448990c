// FastAdapter's DiffCallbackImpl under its shrunken name: the same item by identifier, the same
// contents by equals, no payload.
package ce

class b_2 : a_2 {
    override fun a(oldItem: Any, newItem: Any): Boolean = (oldItem as zd.k_2<*>).c() == (newItem as zd.k_2<*>).c()
    override fun b(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    override fun c(oldItem: Any, oldItemPosition: Int, newItem: Any, newItemPosition: Int): Any? = null
}
