/*
 * Switches between the post button and its progress bar based on the post error state: while the
 * state is dismissed, the spinner replaces the button. Once the state carries a post, the activity
 * completes the profile.
 */
package createprofile

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import app.ui2.ViewUtils
import com.cydador.android.ui.createpost.PostDataViewModel
import com.cydador.android.ui.padoqprofile.CreateCydadorProfileActivity
import com.vitastudent.my.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class PostButtonObserver(val activity: CreateCydadorProfileActivity) : Observer<PostDataViewModel.ErrorState> {
  override fun onChanged(error: PostDataViewModel.ErrorState) {
    ViewUtils.setVisible(activity.findViewById<AppCompatButton>(R.id.b_acpp_post), !error.dismissed)
    ViewUtils.setVisible(activity.findViewById<MaterialProgressBar>(R.id.mpsb_acpp_post), error.dismissed)

    if (error.post != null) {
      activity.completeProfile()
    }
  }
}
