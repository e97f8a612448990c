// Epoxy's EpoxyAdapter under its shrunken name: u is addModel.
package com.airbnb.epoxy

abstract class k_2 : EpoxyAdapter() {

    /** addModel */
    fun u(model: EpoxyModel<*>) = addModel(model)
}
