/*
 * Maps UiState emissions to login callbacks: Empty calls onLoggedIn, Failed calls onLoggedOut, and
 * every other state is ignored.
 */
package app.deeplinks

import androidx.lifecycle.Observer

class ContentStateObserver<T>(val activity: BaseDrawerActivity<*, *>) : Observer<T> {
    override fun onChanged(v: T) {
        val state = v as MenuViewModel.UiState

        when (state) {
            MenuViewModel.UiState.Empty -> {
                activity.onLoggedIn()
            }
            MenuViewModel.UiState.Failed -> {
                activity.onLoggedOut()
            }
            else -> {}
        }
    }
}
