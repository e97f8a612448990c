/*
 * Updates the post view's file name from a pair of a name and an integer, and passes the name only
 * when the integer equals 100.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostView
import kotlin.jvm.functions.Function1

class PaymentResultHandler(
    val owner: PostDetailsLoader
) : Function1<Pair<*, *>, Unit> {
    override fun invoke(p1: Pair<*, *>) {
        // Example: ("a.pdf", 100) passes 100 and "a.pdf"; ("a.pdf", 40) passes 40 and null.
        if ((p1.second as Number).toInt() == 100) {
            PostView.updateFileName(
                owner.view,
                p1.second as Int,
                p1.first as String?
            )
        } else {
            PostView.updateFileName(
                owner.view,
                p1.second as Int,
                null
            )
        }
    }
}
