/*
 * Treats the value as a String and returns database.linkStorage with the fixed key given at
 * construction.
 */
package app.sync2

import ix.Function

class KeyedLookupMapper<T, R>(val source: DataSourceHolder, val key: String) : Function<T, R> {
    override fun apply(o: T): R {
        return source.database.linkStorage(key, o as String) as R
    }
}
