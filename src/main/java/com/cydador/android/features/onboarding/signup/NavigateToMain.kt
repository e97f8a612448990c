/*
 * Callback that ignores the list it is given, opens the main screen on the Explore tab in a fresh
 * task and then finishes the sign-up activity.
 */
package com.cydador.android.features.onboarding.signup

import android.content.Intent
import com.cydador.android.core.MainTab
import app.calendar.ModelConverters

class NavigateToMain(private val context: SignUpActivity) : (List<*>) -> Unit {

  override fun invoke(categories: List<*>) {
    context.apply {
      // FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK drops the existing task, so back cannot return to
      // sign-up.
      startActivity(
        ModelConverters.withPackage(Intent("action.launch.main"), this)
          .putExtra("arg.main.actiontype", MainTab.Explore)
          .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
      )
    }.finish()
  }
}
