package app.posts.actions

import android.view.View
import app.booking2.Booking
import com.cydador.android.ui.posts.PostView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class PostLoadAction2(
    val postView: PostView,
    val post: Booking
) : (View) -> Unit {

    /**
     * Opens the post options menu. If the current user is not known yet, it is fetched first.
     */
    override fun invoke(view: View) {
        with(postView) {
            val actions = viewModel
            // The fetch needs a view model. Without one, or once the user is cached, the menu
            // opens directly.
            if (currentUser == null && actions != null) {
                val personaId = this@PostLoadAction2.post.origin.author
                // On fetch failure, PostRefreshAction still opens the menu. On success, the user
                // is cached first.
                // Her persona not stored yet (the Feed syncs none) is read from the back end.
                actions.postStore.fetchCydadorSingle(personaId).switchIfEmpty(actions.postStore.service.getContentById(personaId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = PersonaErrorHandler(personaId, PostRefreshAction(this@PostLoadAction2)),
                        onSuccess = ConversationLoadedHandler(PostDataLoadedHandler(this@PostLoadAction2))
                    ).also(actions.disposables::add)
            } else {
                showPostOptionsMenu(context)
            }
        }
    }
}
