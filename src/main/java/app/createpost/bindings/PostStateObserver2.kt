/*
 * On every post type change, passes the new type and the current description to updateSubmitState;
 * the value must be a PollPost.PostType.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import app.booking2.PollPost
import com.cydador.android.ui.createpost.PostDataViewModel

internal class PostStateObserver2<T>(private val handler: ComposerEnabledFunction,
                            private val viewModel: PostDataViewModel) : Observer<T> {
    /**
     * The description is read at emission time, so a later text edit is not seen here.
     */
    override fun onChanged(t: T) = handler.updateSubmitState(t as PollPost.PostType,
            viewModel.mutableDescription.value)
}
