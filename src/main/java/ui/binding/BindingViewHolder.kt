package ui.binding

/**
 * Keeps the binding on the holder so adapters can reach it without inflating again: FastAdapter's
 * BindingViewHolder, which its binding items (ModelAbstractBindingItem) create too.
 */
typealias BindingViewHolder<VB> = com.mikepenz.fastadapter.binding.BindingViewHolder<VB>
