/*
 * A no-argument function that does nothing and returns Unit, used as DeferredHolder's default
 * initializer.
 */
package app.resource

object UnitSupplier : Function0<Unit> {
    override fun invoke() = Unit
}
