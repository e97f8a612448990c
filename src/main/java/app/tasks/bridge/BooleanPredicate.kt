/*
 * Implements a by casting its argument to Boolean. An argument that is not a Boolean throws
 * ClassCastException.
 */
package app.tasks.bridge

import ix.j_2

object BooleanPredicate : j_2<Any> {
    override fun a(getValue: Any) = getValue as Boolean
}
