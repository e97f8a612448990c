/*
 * Shows the loading container while the observed value is true. It hides the container with GONE
 * when the value is false or null. Each value is cast to Boolean? first.
 */
package dordator

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.cydador.android.ui.recipients.RecipientsSelectionActivity
import com.vitastudent.my.R

class LoadingObserver<T>(private val activity: RecipientsSelectionActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val loading = t as Boolean?
        activity.findViewById<FrameLayout>(R.id.fl_aprs_loading_container).visibility = if (loading == true) View.VISIBLE else View.GONE
    }
}
