package app.menu.ui

import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem

/**
 * A served FastAdapter binding item over a model whose binding steps are split in three: bind
 * (reset before a bind), bindWithPayloads (the bind itself) and unbind.
 */
abstract class ModelBindingAdapter<Binding : ViewBinding, Model>(model: Model) :
    ModelAbstractBindingItem<Model, Binding>(model) {

    open fun bind(viewBinding: Binding) {}

    open fun bindWithPayloads(viewBinding: Binding, payloads: MutableList<Any>) {}

    open fun unbind(viewBinding: Binding) {}

    override fun bindView(binding: Binding, payloads: List<Any>) {
        bind(binding)
        bindWithPayloads(binding, payloads.toMutableList())
    }

    override fun unbindView(binding: Binding) {
        unbind(binding)
    }
}
