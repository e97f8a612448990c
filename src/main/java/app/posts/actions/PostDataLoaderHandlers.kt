package app.posts.actions

import app.drawer.isNetworkError
import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R

/* PostDataLoader's handlers (the card menu's Boost): the boost handlers under the names it calls them by. */
typealias PostDataLoaderError = BoostCompleteDisplay
typealias PostDataLoaderFailure = BoostErrorDisplay
typealias PostDataSuccessHandler = BoostSuccessHandler

/** Without a network: progress off and the no-internet toast. */
class PostDataLoaderSuccess(private val view: PostView) : () -> Unit {
    override fun invoke() {
        view.setProgressVisible(false)
        PostView.showToast(view, R.string.no_internet)
    }
}

/** A network error goes to noInternet; any other is logged and reported (BoostFailureHandler), then onError. */
class PostDataErrorHandler(
    private val controller: PostActions,
    private val noInternet: () -> Unit,
    private val onError: (Throwable) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (e.isNetworkError()) noInternet() else BoostFailureHandler(controller, onError)(e)
    }
}
