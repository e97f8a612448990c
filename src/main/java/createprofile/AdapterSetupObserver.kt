/*
 * Builds the profile-creation pager when the app settings first arrive. It creates the activity's
 * ProfilePagerAdapter from the debug settings, attaches it to the content pager and picks the
 * starting step. Later deliveries leave all of this alone.
 */
package createprofile

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.viewpager.SwipeControlledViewPager
import com.cydador.android.ui.padoqprofile.CreateCydadorProfileActivity
import com.vitastudent.my.R
import app.settings.AppSettings
import app.membership2.Role

class AdapterSetupObserver(val activity: CreateCydadorProfileActivity) : Observer<AppSettings?> {
  override fun onChanged(localConfiguration: AppSettings?) {
    // Makes setup happen once: without this check, each new settings emission would replace the
    // adapter and reset the step.
    if (activity.findViewById<SwipeControlledViewPager>(R.id.vp_acpp_content).adapter != null) return

    // Settings must be non-null on first delivery; a present unit (the deployment's initialPostCreationRole) becomes the Role passed to the
    // adapter.
    activity.pagerAdapter = activity.ProfilePagerAdapter(activity.supportFragmentManager,
        localConfiguration!!.debugSettings.unit?.let { Role.fromKey(it) }, localConfiguration.debugSettings.animated,
        !localConfiguration.debugSettings.required)
    activity.findViewById<SwipeControlledViewPager>(R.id.vp_acpp_content).adapter = activity.pagerAdapter
    activity.findViewById<SwipeControlledViewPager>(R.id.vp_acpp_content).offscreenPageLimit = 4
    // With animated settings the flow starts at MEMBERS and skips PROFILE_INFO;
    // ProfileStepObserver then puts MEMBERS on page 0.
    activity.profileViewModel.stepLiveData.value = if (localConfiguration.debugSettings.animated)
      CreateCydadorProfileActivity.ProfileStep.MEMBERS
    else
      CreateCydadorProfileActivity.ProfileStep.PROFILE_INFO
  }
}
