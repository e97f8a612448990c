/*
 * Error callback that passes the throwable to x00.a_2.a.e with a message naming the menu title
 * given at construction.
 */
package app.deeplinks

class MenuErrorLogger(val menuTitle: String) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        x00.a_2.a.e(e, "Failed to observe menu: $menuTitle")
    }
}
