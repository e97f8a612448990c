/*
 * Recomputes the submit state from the current post type and the new text on every change, null
 * text included.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.PostDataViewModel

internal class TitleObserver(private val binder: ComposerEnabledFunction, private val model: PostDataViewModel) : Observer<String> {
    override fun onChanged(string: String?) {
        binder.updateSubmitState(model.postType.value, string)
    }
}
