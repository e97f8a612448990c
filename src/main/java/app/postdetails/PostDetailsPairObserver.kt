/*
 * Each time AppSettings changes, calls PostStateReducer.reduceState with the current actionSubject
 * and personaSubject values from PostDetailsViewModel, followed by the new settings.
 */
package app.postdetails

import androidx.lifecycle.Observer
import app.settings.AppSettings
import com.cydador.android.ui.posts.details.PostDetailsViewModel

class PostDetailsPairObserver<T>(private val viewModel: PostStateReducer,
                                 private val postDetails: PostDetailsViewModel
): Observer<T> {

    override fun onChanged(settings: T) {
        viewModel.reduceState(postDetails.actionSubject.value,
            postDetails.personaSubject.value,
            settings as AppSettings?)
    }
}
