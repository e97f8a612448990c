package x00

import timber.log.Timber

/**
 * Stands in for Timber under its shrunken name. `a_2.a` is the forest of planted trees; its short
 * members hand on to Timber: a = d, c = e, d = e(Throwable), e = e(Throwable, ...), f = i, g = w,
 * h = w(Throwable, ...).
 */
open class a_2 {

	fun a(message: String?, vararg args: Any?) = Timber.d(message, *args)

	fun c(message: String?, vararg args: Any?) = Timber.e(message, *args)

	fun d(t: Throwable?) = Timber.e(t)

	fun e(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)

	fun f(message: String?, vararg args: Any?) = Timber.i(message, *args)

	fun g(message: String?, vararg args: Any?) = Timber.w(message, *args)

	fun h(t: Throwable?, message: String?, vararg args: Any?) = Timber.w(t, message, *args)

	companion object {
		@JvmField
		val a = a_2()
	}
}
