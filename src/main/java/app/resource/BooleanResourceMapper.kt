/*
 * Wraps a value in a Resource, SUCCESS if the predicate accepts it and ERROR otherwise, keeping it
 * as data.
 */
package app.resource

import ix.h_2

class BooleanResourceMapper<T>(private val predicate: (T) -> Boolean) : h_2<T, Resource<T>> {
    override fun apply(o: T): Resource<T> {
        val status = if (predicate(o)) Resource.Status2.SUCCESS else Resource.Status2.ERROR
        return Resource(status, o, null, null)
    }
}
