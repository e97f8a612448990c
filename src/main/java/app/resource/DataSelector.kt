/*
 * Returns the data field of any Resource, null when it carries none.
 */
package app.resource

import ix.h_2

object DataSelector : h_2<Resource<*>, Any?> {
    override fun apply(o: Resource<*>) = o.data
}
