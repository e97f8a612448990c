/*
 * Handles the missing-info event from the save flow with an error toast, then takes the save
 * button and inputs out of loading.
 */
package createprofile2

import androidx.lifecycle.Observer
import com.vitastudent.my.R

class MissingInfoObserver(private val fragment: CreateCydadorProfileFragment) : Observer<Unit> {
    override fun onChanged(value: Unit?) {
        fragment.showToastRes(R.string.missing_required_info, android.R.drawable.stat_notify_error)
        fragment.resetLoading()
    }
}
