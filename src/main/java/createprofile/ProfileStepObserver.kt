/*
 * Updates the screen for each profile step. It shows the post button only at CREATE_POST, moves
 * the content pager to the step's page, sets the title and updates the saving flag. Page indexes
 * depend on the animated debug setting, which is also passed to the pager adapter. PAYMENTS only
 * clears the saving flag; null or any other step is passed to the else branch.
 */
package createprofile

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import app.ui2.ViewUtils
import com.cydador.android.core.ui.viewpager.SwipeControlledViewPager
import com.cydador.android.ui.padoqprofile.CreateCydadorProfileActivity
import com.vitastudent.my.R
import ui.clicks.setDebouncedClickListener

class ProfileStepObserver(val activity: CreateCydadorProfileActivity) : Observer<CreateCydadorProfileActivity.ProfileStep?> {
  override fun onChanged(step: CreateCydadorProfileActivity.ProfileStep?) {
    ViewUtils.setVisible(activity.findViewById<AppCompatButton>(R.id.b_acpp_post), step == CreateCydadorProfileActivity.ProfileStep.CREATE_POST)
    // configLiveData must hold settings before any step is delivered, or the !! throws.
    val debugSettings = activity.profileViewModel.configLiveData.value!!.debugSettings
    when (step) {
      CreateCydadorProfileActivity.ProfileStep.PROFILE_INFO -> {
        activity.findViewById<SwipeControlledViewPager>(R.id.vp_acpp_content).setCurrentItem(0, true)
        activity.findViewById<TextView>(R.id.tv_acpp_title).text = activity.getString(R.string.cydador_create_profile_title)
        activity.profileViewModel.savingLiveData.value = false
      }
      CreateCydadorProfileActivity.ProfileStep.MEMBERS -> {
        // Example: with animated false, MEMBERS is page 1, after PROFILE_INFO at page 0; with
        // animated true, MEMBERS is page 0.
        activity.findViewById<SwipeControlledViewPager>(R.id.vp_acpp_content).setCurrentItem(
            if (!debugSettings.animated) 1 else 0,
            true)
        activity.findViewById<TextView>(R.id.tv_acpp_title).text = activity.getString(R.string.cydador_create_profile_add_members_title)
        activity.profileViewModel.savingLiveData.value = true
        // When the adapter has no members fragment, tapping skip completes the profile directly.
        if (activity.pagerAdapter.membersFragment == null) {
          activity.findViewById<TextView>(R.id.tv_acpp_skip).setDebouncedClickListener { activity.completeProfile() }
        }
      }
      CreateCydadorProfileActivity.ProfileStep.CREATE_POST -> {
        // Animated true gives page 1, otherwise page 2, keeping CREATE_POST one page after MEMBERS
        // in both modes.
        activity.findViewById<SwipeControlledViewPager>(R.id.vp_acpp_content).setCurrentItem(
            if (debugSettings.animated) 1 else 2,
            true)
        activity.findViewById<TextView>(R.id.tv_acpp_title).text = activity.getString(R.string.cydador_create_profile_create_post_title)
        // Saving is true at CREATE_POST unless autoCorrect is set.
        activity.profileViewModel.savingLiveData.value = !debugSettings.autoCorrect
      }
      CreateCydadorProfileActivity.ProfileStep.PAYMENTS -> {
        activity.profileViewModel.savingLiveData.value = false
      }
      else -> x00.a_2.a.g("Unsure how to display this: $step")
    }
  }
}
