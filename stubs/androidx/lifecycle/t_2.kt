// Shrunken name of lifecycle's Observer: the same type.
package androidx.lifecycle

typealias t_2<T> = Observer<T>
