package x00

/**
 * Stands in for Timber under a readable name beside x00.a_2: it is an x00.a_2, and its readable
 * members hand on to the same trees.
 */
object Logger : a_2() {

	val default: Logger get() = this

	val instance: Logger get() = this

	val tree: Logger get() = this

	val a: a_2 get() = this

	fun error(t: Throwable?, message: String?) = e(t, message)

	fun warn(t: Throwable?, message: String?) = h(t, message)

	fun info(message: String?) = f(message)

	fun debug(message: String?) = a(message)

	fun log(message: String?) = a(message)

	fun d(message: String?, vararg args: Any?) = a(message, *args)
}
