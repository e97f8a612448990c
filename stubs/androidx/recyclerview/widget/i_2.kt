// Stands in for recyclerview's DiffUtil (shrunken): its Callback with the members under shrunken names.
package androidx.recyclerview.widget

object i_2 {
    abstract class b_2 : DiffUtil.Callback() {
        /** getOldListSize */
        abstract fun e(): Int

        /** getNewListSize */
        abstract fun d(): Int

        /** areItemsTheSame */
        abstract fun b(oldItemPosition: Int, newItemPosition: Int): Boolean

        /** areContentsTheSame */
        abstract fun a(oldItemPosition: Int, newItemPosition: Int): Boolean

        override fun getOldListSize(): Int = e()
        override fun getNewListSize(): Int = d()
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = b(oldItemPosition, newItemPosition)
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = a(oldItemPosition, newItemPosition)
    }
}
