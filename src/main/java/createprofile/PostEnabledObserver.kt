/*
 * Enables the post button only when the incoming flag is true and the post error state is not
 * dismissed. When enabled it takes the profile palette's colour; otherwise it uses disabled_grey.
 */
package createprofile

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import com.cydador.android.ui.padoqprofile.CreateCydadorProfileActivity
import com.vitastudent.my.R

class PostEnabledObserver(val activity: CreateCydadorProfileActivity) : Observer<Boolean> {
  override fun onChanged(creatingEvent: Boolean) {
    // A null error state counts as not dismissed.
    val enabled = creatingEvent && activity.postDataViewModel.mutableErrors.value?.dismissed != true
    activity.findViewById<AppCompatButton>(R.id.b_acpp_post).isEnabled = enabled
    activity.findViewById<AppCompatButton>(R.id.b_acpp_post).setTextColor(
        b0.b_2.b(activity, if (enabled) activity.configuration.origin!!.palette.colorRes() else R.color.disabled_grey))
  }
}
