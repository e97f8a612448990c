/*
 * Handles a failed personas stream by reporting the error and resetting the mentions personas to
 * idle.
 */
package app.createpost.bindings

import com.cydador.android.ui.createpost.PostDataViewModel

class PersonasErrorLambda(private val viewModel: PostDataViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        x00.a_2.a.e(error, "Failed to observe personas")
        viewModel.errorReporter.report(error)
        // Falling back to the idle state leaves observers with a state instead of the last loaded
        // list.
        viewModel.mutablePersonasForMentions.value =
                PostDataViewModel.PersonasForMentionsState.PersonasIdleState
    }
}
