package app.menu.ui

import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem

/**
 * A served FastAdapter binding item over a model whose binding steps are named bindWithPayloads
 * (the bind itself), bind (the view leaving the window: both items that use it stop their timers
 * there) and unbind (the view recycled).
 */
abstract class ModelBindingAdapter<Binding : ViewBinding, Model>(model: Model) :
    ModelAbstractBindingItem<Model, Binding>(model) {

    open fun bind(viewBinding: Binding) {}

    open fun bindWithPayloads(viewBinding: Binding, payloads: MutableList<Any>) {}

    open fun unbind(viewBinding: Binding) {}

    override fun bindView(binding: Binding, payloads: List<Any>) {
        bindWithPayloads(binding, payloads.toMutableList())
    }

    override fun detachFromWindow(binding: Binding) {
        bind(binding)
    }

    override fun unbindView(binding: Binding) {
        unbind(binding)
    }
}
