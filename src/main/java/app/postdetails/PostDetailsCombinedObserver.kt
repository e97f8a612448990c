/*
 * Each time the observed Conversation changes, calls PostStateReducer.reduceState with the current
 * actionSubject value, the new Conversation and the current userSubject value, all taken from
 * PostDetailsViewModel.
 */
package app.postdetails

import androidx.lifecycle.Observer
import app.model7.Conversation
import com.cydador.android.ui.posts.details.PostDetailsViewModel

class PostDetailsCombinedObserver<T>(private val viewModel: PostStateReducer,
                                     private val postDetails: PostDetailsViewModel): Observer<T> {

    override fun onChanged(inventory: T) {
        viewModel.reduceState(postDetails.actionSubject.value,
            inventory as Conversation?,
            postDetails.userSubject.value)
    }
}
