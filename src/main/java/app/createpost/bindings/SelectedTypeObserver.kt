/*
 * On a post type change, hands the new type and the current configuration to the state mapper. It
 * is the counterpart of ResultObserver.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import app.booking2.PollPost
import com.cydador.android.ui.createpost.PostDataViewModel

internal class SelectedTypeObserver(private val binder: PostStateMapper, private val model: PostDataViewModel) : Observer<PollPost.PostType> {
    override fun onChanged(type: PollPost.PostType?) {
        binder.updateState(model.configuration.value, type)
    }
}
