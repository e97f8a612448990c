/*
 * Maps the persona state for mentions to UI: loaded opens the list picker with one token per
 * persona, idle shows a retrieval-failure toast, and anything else does nothing.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer

import com.cydador.android.ui.createpost.PostDataViewModel
import com.vitastudent.my.R
import text.highlight.PrefixHighlighter

internal class PersonasObserver(private val fragment: CreatePostFragment) :
    Observer<PostDataViewModel.PersonasForMentionsState?> {
    override fun onChanged(state: PostDataViewModel.PersonasForMentionsState?) {
        if (state is PostDataViewModel.PersonasForMentionsState.PersonasLoadedState) {
            val items = state.personas
                .map { PrefixHighlighter.Token(it.name.orEmpty(), it.nickname) }
            fragment.showListPicker(list = items)
        } else if (state is PostDataViewModel.PersonasForMentionsState.PersonasIdleState) {
            fragment.showToastRes(R.string.cydador_create_post_personas_retrieval_failure)
        }
    }
}
