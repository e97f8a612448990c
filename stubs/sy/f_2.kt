// Kotlin's CoroutineContext under its shrunken name: the same type.
package sy

typealias f_2 = kotlin.coroutines.CoroutineContext
