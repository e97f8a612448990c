package app.nonetwork

import app.rx.ValueFilter

// Passes a value through only when it is true
internal object BooleanPredicate : ValueFilter<Any> {
    override fun test(value: Any): Boolean {
        // A null or non-Boolean value throws here instead of returning false.
        return value as Boolean
    }
}
