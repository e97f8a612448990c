/*
 * Forwards only Loaded configuration states to PostActionsEnabler.applyPostState, so every other
 * state, and null, is ignored.
 */
package app.postdetails

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.PostDetailsViewModel

class CommentStateObserver<T>(private val handler: PostActionsEnabler): Observer<T> {

    override fun onChanged(state: T) {
        if (state is PostDetailsViewModel.ConfigurationState.Loaded) {
            handler.applyPostState(state)
        }
    }
}
