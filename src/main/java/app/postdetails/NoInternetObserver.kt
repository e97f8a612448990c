/*
 * Handles a missing connection by hiding the progress indicator and showing the no-internet
 * message; the emitted value is never read.
 */
package app.postdetails

import androidx.lifecycle.Observer
import app.errors.ErrorHelper
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.vitastudent.my.R

class NoInternetObserver(private val activity: PostDetailsActivity) : Observer<Unit?> {

    override fun onChanged(data: Unit?) {
        activity.showProgress(false)
        ErrorHelper.showMessage(activity, R.string.no_internet)
    }
}
