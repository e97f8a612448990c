/*
 * Holds an optional no-argument action, by default the no-op UnitSupplier; it may be set to null.
 */
package app.resource

class DeferredHolder(var initializer: (() -> Unit)? = UnitSupplier)
