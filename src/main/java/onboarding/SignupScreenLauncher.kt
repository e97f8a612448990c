/*
 * Starts the sign-up and terms screens that a user still needs, as one batch. Sign-up is queued
 * only on first installation when the user's source is null or blank. Terms are queued only when
 * the user is not active. Nothing starts if the list is empty.
 */
package onboarding

import android.app.Activity
import android.content.Intent
import app.model6.Option
import app.model6.Setting2
import app.intents.withPackage
import user.UserProfile
import java.util.ArrayList

object SignupScreenLauncher {

  private val minimumAdult = org.threeten.bp.LocalDate.of(1800, 1, 1)

  fun launchSignupScreens(activity: Activity, firstInstallation: Boolean, userDetails: UserProfile) {

    val intents = ArrayList<Intent>()

    if (firstInstallation) {
      if (userDetails.source.isNullOrBlank()) {
        intents.add(
            Intent("action.launch.signup")
                .withPackage(activity)
                .putExtra("arg.signup.configuration", Setting2.Flag(false))
        )
      }
    }

    // A null intent means the terms screen is skipped.
    val termsAndConditionsIntent =
      if (userDetails.active) {
        null
      } else {
        Intent("action.launch.termsandconditions")
            .withPackage(activity)
            .putExtra("arg.termsandconditions.configuration", Option.Absent)
      }

    termsAndConditionsIntent?.let {
      intents += it
    }

    if (!intents.isEmpty()) {
      // With startActivities, the last intent is on top, so terms appears above sign-up when both
      // are queued.
      activity.startActivities(intents.toTypedArray())
    }
  }
}
