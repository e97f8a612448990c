// Epoxy's EpoxyAdapter under its shrunken name: u() is addModel().
package com.airbnb.epoxy

open class k_2 : EpoxyAdapter() {
    fun u(model: EpoxyModel<*>) = addModel(model)
}
