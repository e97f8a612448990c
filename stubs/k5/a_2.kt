// Stand-in for the Giphy completion handler: a result or an error.
package k5

interface a_2<T> {
    fun a(result: T?, e: Throwable?)
}
