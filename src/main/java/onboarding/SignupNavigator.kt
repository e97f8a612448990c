/*
 * Routes a finished launch either to the extra sign-up flow, to the onboarding tutorial, or
 * straight to the resolved destination, then finishes the activity. The destination arrives as a
 * single intent or as an intent stack, and each branch handles both forms. An extra step is chosen
 * only when its activity resolves on the device.
 */
package onboarding

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import app.form.model.FormField
import app.launch.LaunchState
import app.launch.DestinationRouter
import app.intents.withPackage

/**
 * Launch maker that decides if it's a signup flow or should move directly to the homepage
 * Additional hop for users that are missing data
 */
fun navigate(
  launchState: LaunchState,
  featureFlags: FormField,
  activity: Activity,
  packageManager: PackageManager,
  result: DestinationRouter.Result,
  dueToConnectivity: Boolean
) {
  // The pending launch is cleared first, whichever branch runs.
  launchState.pending = null

  // The destination gets NEW_TASK and CLEAR_TASK so that it replaces the current task; for a
  // stack, only its first entry gets them.
  if (result is DestinationRouter.Result.StackResult) {
    result.stack.i[0]?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
  } else if (result is DestinationRouter.Result.IntentResult) {
    result.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
  }

  // These probe intents carry a null destination and are used for resolving; the sign-up one is
  // also appended to a stack as is.
  val signUpExtraInfo = Intent("action.launch.signupextraflow")
    .withPackage(activity)
    .putExtra("arg.signupextraflow.destination", null as Intent?)

  val onboardTutorial = Intent("action.launch.onboardingtutorial")
    .withPackage(activity)
    .putExtra("arg.onboardingtutorial.destination", null as Intent?)

  // The sign-up extra flow requires a connectivity-driven launch, a form field that is not
  // visible, and a resolvable activity; otherwise the tutorial check runs.
  if (dueToConnectivity && !featureFlags.isVisible &&
      packageManager.resolveActivity(signUpExtraInfo, PackageManager.MATCH_DEFAULT_ONLY)
      != null
  ) {
    if (result is DestinationRouter.Result.IntentResult) {
      val intent = result.intent
      // The wrapper intent carries the destination as an extra and gets no task flags of its own,
      // unlike the tutorial wrapper.
      activity.startActivity(
          Intent("action.launch.signupextraflow")
              .withPackage(activity)
              .putExtra("arg.signupextraflow.destination", intent))
    } else if (result is DestinationRouter.Result.StackResult) {
      // For a stack, the probe intent is appended after the destination entries.
      result.stack.i.add(signUpExtraInfo)
      result.stack.b()
    }
  } else if (!featureFlags.isEnabled &&
      packageManager.resolveActivity(onboardTutorial, PackageManager.MATCH_DEFAULT_ONLY) != null
  ) {
    if (result is DestinationRouter.Result.IntentResult) {
      val intent = result.intent
      activity.startActivity(
          Intent("action.launch.onboardingtutorial")
              .withPackage(activity)
              .putExtra("arg.onboardingtutorial.destination", intent)
              .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    } else if (result is DestinationRouter.Result.StackResult) {
      // Task flags are added to the tutorial intent before it joins the stack.
      result.stack.i.add(onboardTutorial.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
      result.stack.b()
    }
  } else {
    // With neither extra step, the destination is launched unchanged.
    if (result is DestinationRouter.Result.StackResult) {
      result.stack.b()
    } else if (result is DestinationRouter.Result.IntentResult) {
      activity.startActivity(result.intent)
    }
  }

  // The current activity is finished on every path.
  activity.finish()
}
