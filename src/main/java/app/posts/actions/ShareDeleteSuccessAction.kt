/*
 * Success callback for share deletion; it ends by running the given onSuccess.
 */
package app.posts.actions

class ShareDeleteSuccessAction(
    val onSuccess: () -> Unit
) : () -> Unit {

    override fun invoke() {
        x00.a_2.a.a("Successfully deleted post share")
        onSuccess()
    }
}
