/*
 * Handles each screen-flags emission. When visible and active, it pushes the loaded details and
 * the retrieved cydador into the PostsView; when visible but inactive, it clears the required
 * info; otherwise it does nothing.
 */
package app.posts3

import com.cydador.android.ui.cydador.view.CydadorViewViewModel

internal class PersonaStateObserver<T>(private val fragment: CydadorPostsFragment) : androidx.lifecycle.Observer<T> {
    override fun onChanged(state: T) {
        (state as CydadorViewViewModel.ScreenFlags).let { flags ->
            if (flags.isVisible && flags.isActive) {
                // Assumes detailsState is Loaded and retrievalState is Success at this point; any
                // other state makes these casts throw.
                fragment.binding!!.postsView.currentPersona = (fragment.cydadorViewViewModel.detailsState.value as CydadorViewViewModel.CydadorDetailsState.Loaded).details
                fragment.binding!!.postsView.setRequiredInfoState(true, (fragment.cydadorViewViewModel.retrievalState.value as CydadorViewViewModel.CydadorRetrievalState.Success).cydador)
            } else if (flags.isVisible && !flags.isActive) {
                fragment.binding!!.postsView.setRequiredInfoState(false, null)
            }
        }
    }
}
