/*
 * Success callback for a boost: passes a message to x00.a_2.a.a, then runs callback.
 */
package app.posts.actions

class BoostSuccessHandler(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        x00.a_2.a.a("Successfully boosted post")
        callback()
    }
}
