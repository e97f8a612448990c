// Epoxy's EpoxyModel under its shrunken name, over any view: d() is getDefaultLayout() and a() bind().
package com.airbnb.epoxy

abstract class q_2 : EpoxyModel<Any>() {
    abstract fun d(): Int

    open fun a(view: Any) {}

    override fun getDefaultLayout(): Int = d()

    override fun bind(view: Any) = a(view)
}
