/*
 * Error callback that ignores the Throwable and runs the wrapped lambda.
 */
package app.posts.actions

class ThrowableActionHandler(private val action: () -> Unit) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        action()
    }

}
