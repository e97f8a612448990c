/*
 * Shows or hides the activity's loading indicator by passing each emitted value, cast to a
 * nullable Boolean, to ViewUtils.setVisible.
 */
package app.postdetails

import androidx.lifecycle.Observer
import app.ui2.ViewUtils
import com.cydador.android.ui.posts.details.PostDetailsActivity

class LoadingVisibilityObserver<T>(private val activity: PostDetailsActivity): Observer<T> {

    override fun onChanged(isLoading: T) {
        ViewUtils.setVisible(activity.binding.loadingIndicator, isLoading as Boolean?)
    }
}
