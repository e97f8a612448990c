/*
 * Passes each new configuration state to the state mapper together with the current post type.
 * SelectedTypeObserver makes the same call when the post type changes instead.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.PostDataViewModel

internal class ResultObserver(val binding: PostStateMapper, val model: PostDataViewModel) :
    Observer<PostDataViewModel.ConfigurationState> {
    override fun onChanged(action: PostDataViewModel.ConfigurationState?) {

                binding.updateState(
                    action,
                    model.postType.value

                )
    }
}
