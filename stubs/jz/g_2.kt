// kotlinx.coroutines' CancellableContinuation under its shrunken name: the same type.
package jz

typealias g_2<T> = kotlinx.coroutines.CancellableContinuation<T>
