package app.createpost.bindings

import androidx.lifecycle.Observer
import com.cydador.android.ui.createpost.PostDataViewModel

/** Re-evaluates the combined post state whenever the observed text changes. */
internal class TitleSyncObserver(
    private val owner: androidx.lifecycle.r_2<Boolean>,
    private val viewModel: PostDataViewModel,
) : Observer<String> {
    override fun onChanged(o: String?) {
        // The new text is ignored; the whole state is recomputed from the view model.
        PostDataBindings.update(viewModel, owner)
    }
}
