/*
 * Adapts a no-argument callback into an ix.f_2 of Throwable, running it for every error.
 */
package app.posts.actions

class ErrorCallbackAdapter<T>(private val callback: () -> Unit) : ix.f_2<Throwable> {
    override fun accept(p1: Throwable) {
        callback()
    }
}
