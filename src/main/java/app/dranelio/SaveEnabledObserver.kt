/*
 * Observer that, on each editable change, calls ProfileViewModelSaver.update with personaState.d()
 * and the new flag.
 */
package app.dranelio

import androidx.lifecycle.Observer

internal class SaveEnabledObserver<T>(
    val activity: ProfileViewModelSaver,
    val viewModel: ProfileViewModel
) : Observer<T> {

    override fun onChanged(t: T) {
        activity.update(
            viewModel.personaState.d(),
            t as Boolean?
        )
    }
}
