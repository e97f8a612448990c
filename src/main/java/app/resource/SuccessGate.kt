/*
 * Passes a Resource only if its status is SUCCESS; LOADING, ERROR and INTERMEDIATE fail.
 */
package app.resource

import ix.j_2

object SuccessGate : j_2<Resource<*>> {
    override fun a(o: Resource<*>) = o.isSuccess
}
