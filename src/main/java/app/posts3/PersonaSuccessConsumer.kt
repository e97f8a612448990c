/*
 * Posts each persona success to personaState with postValue, so it may run off the main thread.
 */
package app.posts3

import app.posts3.PostsViewModel.PersonaState

internal class PersonaSuccessConsumer(
    private val viewModel: PostsViewModel
) : (PersonaState.Success) -> Unit {
    override fun invoke(it: PersonaState.Success) {
        viewModel.personaState.postValue(it)
    }

}
