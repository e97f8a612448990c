/*
 * Adapts a plain lambda into a () -> Unit object that simply runs it.
 */
package app.posts.actions

internal class ActionDelegate(private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action()
    }

}
