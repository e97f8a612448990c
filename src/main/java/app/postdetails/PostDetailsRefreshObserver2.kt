package app.postdetails

import androidx.lifecycle.Observer
import com.cydador.android.ui.posts.details.PostDetailsActivity

class PostDetailsRefreshObserver2<T>(private val activity: PostDetailsActivity): Observer<T> {

    /**
     * The emitted value is ignored; every emission just triggers updatePayButton.
     */
    override fun onChanged(payments: T) {
        PostDetailsActivity.updatePayButton(activity)
    }
}
