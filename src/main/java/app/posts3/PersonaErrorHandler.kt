/*
 * Logs a persona stream error, passes it to the view model's logger, and posts
 * PersonaState.Failure to personaState.
 */
package app.posts3

import app.posts3.PostsViewModel.PersonaState
import timber.log.Timber

internal class PersonaErrorHandler(
    private val viewModel: PostsViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it, "Failed to observe user's current persona")
        viewModel.logger.handle(it)
        viewModel.personaState.postValue(
            PersonaState.Failure
        )
    }

}
