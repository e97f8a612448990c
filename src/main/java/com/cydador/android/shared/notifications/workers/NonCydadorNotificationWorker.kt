/*
 * Shows a notification for a push that is not tied to a cydador and schedules a profile refresh.
 * createWork takes its error reporter, NonCydadorHelper and ProfileApi from the application
 * component, parses the PushNotificationPayload and hands the helper, context and payload to
 * ShowNotificationTask. The display step and the delayed enableProfile call are joined into one
 * chain whose Result is Success on both the normal and the error path.
 */
package com.cydador.android.shared.notifications.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import api.ProfileApi
import app.component.ComponentProvider
import app.network.ErrorHandler
import app.notifications2.NonCydadorHelper
import app.notifications2.PushNotificationPayload
import app.notifications2.ShowNotificationTask
import com.google.gson.Gson
import persona.PersonaRepository
import java.util.concurrent.TimeUnit

/**
 * Shows a notification for a push not tied to a cydador, then refreshes the profile. The payload is
 * read from "nonpadoq.notification.data". The application context must implement
 * ComponentProvider.
 */
class NonCydadorNotificationWorker(context: Context, parameters: WorkerParameters) : RxWorker(context, parameters) {

  lateinit var errorReporter: ErrorHandler
  lateinit var nonCydadorHelper: NonCydadorHelper
  /**
   * Holds the ProfileApi from the component's getShareHelper; enableProfile is the call made on it
   * here.
   */
  lateinit var scheduler: ProfileApi
  lateinit var timeoutHelper: PersonaRepository

  override fun createWork(): cx.v_2<Result> {
    val applicationContext = applicationContext
    if (applicationContext is ComponentProvider) {
      val component = applicationContext.provideComponent()
      errorReporter = component.getDownloader()
      nonCydadorHelper = NonCydadorHelper(component.getContext())
      scheduler = component.getShareHelper()
      timeoutHelper = PersonaRepository()

      // This is the same NonCydadorHelper instance, passed on to ShowNotificationTask.
      val idleTask = nonCydadorHelper

      val notificationData = Gson().fromJson(
        inputData.getString("nonpadoq.notification.data"),
        PushNotificationPayload::class.java
      )

      val itemHandler = nx.f_2(
        ShowNotificationTask(
          idleTask,
          this@NonCydadorNotificationWorker.applicationContext,
          notificationData
        )
      )

      // Refresh after a one-second delay
      val backgroundWorker = cx.a_2.r(1L, TimeUnit.SECONDS, ey.a_2.b)
        .d(scheduler.enableProfile())
        .l()

      return cx.a_2.j(itemHandler, backgroundWorker)
        .s<Result>(Result.Success())
        .r(
          ix.h_2<Throwable, Result> { error ->
            // Don't retry, we just want to exit
            errorReporter.handle(error)
            x00.a_2.a.e(error, "Failed to process non cydador notification")
            // Success is returned even after an error, so WorkManager records the run as finished
            // and never retries it. The other two workers return Failure in this case.
            Result.Success()
          }
        )
    } else {
      // Thrown from createWork itself instead of becoming a Result.
      throw IllegalStateException("The application context you have passed does not implement CoreComponentProvider")
    }
  }
}
