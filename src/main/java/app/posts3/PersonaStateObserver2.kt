/*
 * When personaState changes, it runs the shared reducer with the new persona and the current posts
 * and sync values.
 */
package app.posts3

import androidx.lifecycle.Observer
import app.posts3.PostsViewModel.PersonaState

internal class PersonaStateObserver2(
    private val handler: PostsStateReducer,
    private val viewModel: PostsViewModel
) : Observer<PersonaState> {
    override fun onChanged(value: PersonaState?) {
        handler.invoke(
            value, viewModel.postsState.value, viewModel.syncState.value
        )
    }
}
