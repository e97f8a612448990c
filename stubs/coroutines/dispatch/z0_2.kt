// kotlinx.coroutines' MainCoroutineDispatcher under its second shrunken name: one type with jz.z0_2.
package coroutines.dispatch

typealias z0_2 = jz.z0_2
