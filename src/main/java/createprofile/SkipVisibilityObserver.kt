/*
 * Shows the skip text only when the value is true. False or null make it INVISIBLE, which keeps
 * its layout space.
 */
package createprofile

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.cydador.android.ui.padoqprofile.CreateCydadorProfileActivity
import com.vitastudent.my.R

class SkipVisibilityObserver(val activity: CreateCydadorProfileActivity) : Observer<Boolean?> {
  override fun onChanged(skipEvent: Boolean?) {
    activity.findViewById<TextView>(R.id.tv_acpp_skip).visibility = if (skipEvent == true) View.VISIBLE else View.INVISIBLE
  }
}
