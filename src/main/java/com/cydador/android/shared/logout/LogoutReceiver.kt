/*
 * Handles a broadcast by resetting the file store reached through the application's component.
 * Then, unless the intent says not to, it starts the onboarding splash in a fresh task.
 */
package com.cydador.android.shared.logout

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.calendar.ModelConverters

class LogoutReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // The log-out cleared the local padoqs: the next log-in's home syncs her padoqs again (GroupPersonaRepository.clearDraft).
        (context.applicationContext as? app.component.ComponentProvider)?.provideComponent()?.getFileStore()?.reset()
        // A missing extra defaults to true, so onboarding opens unless the sender passes false.
        val launchOnboarding = intent.getBooleanExtra("com.cydador.android.directtoonboarding", true)
        if (launchOnboarding) {
            // NEW_TASK lets a receiver context start an activity, and CLEAR_TASK removes the
            // task's existing activities first.
            context.startActivity(
                ModelConverters.withPackage(Intent(
                    "action.launch.onboarding.splash"), context)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
    }
}
