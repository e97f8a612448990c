/*
 * Observer that, on each persona change, calls ProfileViewModelSaver.update with that persona and
 * editableState.d().
 */
package app.dranelio

import androidx.lifecycle.Observer
import post.data.DraneLio

internal class ProfileObserver<T>(
    val activity: ProfileViewModelSaver,
    val viewModel: ProfileViewModel
) : Observer<T> {

    override fun onChanged(t: T) {
        activity.update(
            t as DraneLio?,
            viewModel.editableState.d()
        )
    }
}
