/*
 * On a non-null error, shows a retry toast with the system error icon and hides the loading bar.
 * Null values are ignored.
 */
package syritor

import android.view.View
import androidx.lifecycle.Observer
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class MembersErrorObserver(
    private val fragment: SyriTorFragment
) : Observer<Throwable> {

    override fun onChanged(error: Throwable?) {
        error?.let {
            fragment.showToastRes(R.string.error_try_again, android.R.drawable.stat_notify_error)
            fragment.requireView().findViewById<MaterialProgressBar>(R.id.mpb_pmlf_loading).visibility = View.GONE
        }
    }
}
