/*
 * Runs the given lambda on any error, ignoring the Throwable itself.
 */
package app.posts.actions

class ErrorCallbackConsumer<T>(private val action: () -> Unit) : ix.f_2<Throwable> {

    override fun accept(error: Throwable) {
        action()
    }

}
