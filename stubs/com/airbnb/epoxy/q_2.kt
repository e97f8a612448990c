// Epoxy's EpoxyModel under its shrunken name, for models bound to a plain view: a is bind and d is
// getDefaultLayout.
package com.airbnb.epoxy

abstract class q_2 : EpoxyModel<Any>() {

    /** bind */
    open fun a(holder: Any) {}

    override fun bind(holder: Any) = a(holder)

    /** getDefaultLayout */
    abstract fun d(): Int

    override fun getDefaultLayout(): Int = d()
}
