/*
 * When invoked, shows the no-internet toast on the post view held by the owning loader.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R
import kotlin.jvm.functions.Function0

class NoInternetAction3(
    val owner: PostDetailsLoader
) : Function0<Unit> {
    override fun invoke() {
        PostView.showToast(owner.view, R.string.no_internet)
    }
}
