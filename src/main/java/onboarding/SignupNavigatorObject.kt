package onboarding

import android.app.Activity
import android.content.pm.PackageManager
import app.form.model.FormField
import app.launch.DestinationRouter
import app.launch.LaunchState

/** The sign-up launch maker under the object name its callers use; see navigate. */
object SignupNavigator {
    @JvmStatic
    fun navigate(
        launchState: LaunchState,
        featureFlags: FormField,
        activity: Activity,
        packageManager: PackageManager,
        result: DestinationRouter.Result,
        dueToConnectivity: Boolean
    ) = onboarding.navigate(launchState, featureFlags, activity, packageManager, result, dueToConnectivity)
}
