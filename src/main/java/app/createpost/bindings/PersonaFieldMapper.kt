/*
 * Yields the current user only from an edit success configuration state; every other state,
 * including other success states, gives null.
 */
package app.createpost.bindings

import com.cydador.android.ui.createpost.PostDataViewModel

internal object PersonaFieldMapper : (PostDataViewModel.ConfigurationState) -> Any? {
    override fun invoke(state: PostDataViewModel.ConfigurationState): Any? {
        return (state as? PostDataViewModel.ConfigurationState.ConfigSuccessState.EditSuccessState)?.currentUser
    }
}
