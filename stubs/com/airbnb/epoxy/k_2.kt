// Epoxy's EpoxyAdapter under its shrunken name: u() is addModel(), o its models and n()
// getModelPosition().
package com.airbnb.epoxy

open class k_2 : EpoxyAdapter() {
    fun u(model: EpoxyModel<*>) = addModel(model)

    val o: List<EpoxyModel<*>> get() = models

    fun n(model: EpoxyModel<*>): Int = getModelPosition(model)
}
