/*
 * Swaps the action button and the loading bar according to the state's dismissed flag.
 */
package app.createpost.bindings

import androidx.lifecycle.Observer
import android.view.View
import app.ui2.setVisible
import com.cydador.android.ui.createpost.CreatePostActivity
import com.cydador.android.ui.createpost.PostDataViewModel

class LoadingStateObserver<T>(private val activity: CreatePostActivity) : Observer<T> {
    override fun onChanged(t: T) {
        val wrapper = t as PostDataViewModel.ErrorState
        // When dismissed is true, the action button is hidden but keeps its layout space
        // (INVISIBLE, not GONE) and the loading bar is shown. When it is false, the reverse
        // happens.
        if (wrapper.dismissed)
            activity.binding.actionButton.visibility = View.INVISIBLE
        else
            activity.binding.actionButton.visibility = View.VISIBLE
        activity.binding.loadingBar.setVisible(wrapper.dismissed)
    }
}
