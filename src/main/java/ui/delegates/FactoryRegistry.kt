/*
 * Holds item factories keyed by the model class each one reports; registering a second factory for
 * the same class replaces the first.
 */
package ui.delegates

import androidx.recyclerview.widget.RecyclerView
import zd.d_2
import zd.k_2

object FactoryRegistry {
    val instance: FactoryRegistry? = null
    val factories: MutableMap<Class<out d_2<out k_2<out RecyclerView.ViewHolder>>>, ItemFactory<*>> = LinkedHashMap()

    fun register(factory: ItemFactory<*>) {
        factories[factory.getModelType()] = factory
    }
}
