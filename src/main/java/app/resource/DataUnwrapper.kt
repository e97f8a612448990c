/*
 * Reads out a Resource's data, giving null for resources built without data.
 */
package app.resource

import ix.h_2

object DataUnwrapper : h_2<Resource<*>, Any?> {
    override fun apply(o: Resource<*>) = o.data
}
