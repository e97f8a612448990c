/*
 * Shows a cydador push notification once the cydador and an optional persona are resolved, and
 * schedules a profile refresh. createWork builds a NotificationHelper from the application
 * component and parses the PushNotificationData. The cydador comes from the helper's messageMapper
 * and avatarLoader and ends in CydadorFallbackMapper. The persona comes from channelRepository by
 * persona name, or is a NullableValue of null when the payload names none. PushNotificationMapper
 * combines both, PushDisplayMapper is given the helper, Glide holder and payload, and the delayed
 * enableProfile call shares the chain. Among errors, only NotificationDisplayCancelled maps to
 * success.
 */
package com.cydador.android.shared.notifications.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import api.ProfileApi
import app.component.ComponentProvider
import app.model6.GlideHolder
import app.network.ErrorHandler
import app.notification2.NotificationTextBuilder
import app.notifications2.DefaultNotificationHandler
import app.notifications2.CydadorFallbackMapper
import app.notifications2.PersonaFinder
import app.notifications2.PersonaSyncFallback
import app.notifications2.PersonaWrapper
import app.notifications2.PushDisplayMapper
import app.notifications2.PushNotificationAction
import app.notifications2.PushNotificationMapper
import app.sync2.ItemLookup
import app.sync2.ItemQuery
import com.google.gson.Gson
import com.cydador.android.shared.notifications.NotificationHelper
import com.cydador.android.shared.notifications.PushNotificationData
import persona.PersonaRepository
import app.ui3.NullableValue
import java.util.concurrent.TimeUnit

/**
 * Shows a cydador push notification after resolving the cydador and an optional persona, then
 * refreshes the profile. The payload is read from "server.notification.data". The application
 * context must implement ComponentProvider.
 */
class ServerNotificationWorker(
  context: Context,
  parameters: WorkerParameters
) : RxWorker(context, parameters) {

  lateinit var errorReporter: ErrorHandler
  /**
   * Assigned in createWork and reused through the networkWorker alias. Its messageMapper,
   * avatarLoader and channelRepository supply the lookups below.
   */
  lateinit var notificationHelper: NotificationHelper
  lateinit var scheduler: ProfileApi
  lateinit var timeoutHelper: PersonaRepository

  override fun createWork(): cx.v_2<Result> {
    val input = applicationContext
    if (input is ComponentProvider) {
      val component = input.provideComponent()
      errorReporter = component.getDownloader()

      val context = component.getContext()
      val storage = component.getDatabase()
      val queryWrapper = ItemQuery(storage, 0)
      val lookupWrapper = ItemLookup(component.getDatabase())
      val contentApi = component.getConnectivityMonitor()
      val storageApi = component.getDatabase()
      val personaRepository = PersonaRepository()
      val textBuilder = NotificationTextBuilder()
      val errorHandler = component.getDownloader()
      val contenContext = component.getContext()
      val defaultHandler = DefaultNotificationHandler(contenContext)

      notificationHelper = NotificationHelper(
        context,
        queryWrapper,
        lookupWrapper,
        contentApi,
        storageApi,
        personaRepository,
        textBuilder,
        errorHandler,
        defaultHandler
      )

      scheduler = component.getShareHelper()
      timeoutHelper = PersonaRepository()

      val networkWorker = notificationHelper

      // A missing key makes Gson return null, so the cydadorId read below throws
      // NullPointerException out of createWork.
      val notificationData = Gson().fromJson(
        inputData.getString("server.notification.data"),
        PushNotificationData::class.java
      )

      val glideHandler = GlideHolder.from(applicationContext)

      val sourceOne = nx.h_2(
        PushNotificationAction(networkWorker, notificationData, applicationContext)
      )

      // The service enqueues this worker only for pushes that name their cydador.
      val cydadorId1 = notificationData.cydadorId!!
      // personaName and personaDisplayName drive the persona branch. The name selects the lookup,
      // and both values go to PersonaSyncFallback.
      val channelId = notificationData.personaName
      val payload = notificationData.personaDisplayName
      // PushNotificationMapper is the combiner applied to the cydador result, the persona result
      // and the payload.
      val innerTokens = PushNotificationMapper(notificationData)

      val sampleRateHz = networkWorker
        .messageMapper
        .observeItem(cydadorId1)
        .i(
          networkWorker
            .avatarLoader
            .findItem(cydadorId1)
        )
        .w(ey.a_2.c)
        .q(CydadorFallbackMapper(networkWorker, cydadorId1))

      // Without a persona name there is no persona to resolve
      val context1 = if (channelId == null) {
        // The persona slot still gets a value, a NullableValue wrapping null, so
        // PushNotificationMapper receives a persona entry in both branches.
        tx.q_2(NullableValue(null))
      } else {
        // Looks up the persona by cydador and name, with the cydador's listContents matched by
        // PersonaFinder on the same name as a second source. PersonaWrapper wraps whichever one is
        // found.
        networkWorker
          .channelRepository
          .getContentDetails(cydadorId1, channelId)
          .i(
            networkWorker
              .channelRepository
              .listContents(cydadorId1)
              .n(PersonaFinder(channelId))
          )
          .n(PersonaWrapper)
          .w(ey.a_2.c)
          .q(PersonaSyncFallback(networkWorker, channelId, payload))
      }

      val errorConsumer = sourceOne.d(
        cx.v_2.B(sampleRateHz, context1, innerTokens)
          .k(PushDisplayMapper(networkWorker, glideHandler, notificationData))
      )

      // Refresh after a one-second delay
      val backgroundWorker = cx.a_2.r(1L, TimeUnit.SECONDS, ey.a_2.b)
        .d(scheduler.enableProfile())
        .l()

      // There is no SenderIsCurrentUser case here, unlike the chat worker, so that error would
      // take the reporting branch and fail.
      return cx.a_2.j(errorConsumer, backgroundWorker)
        .s<Result>(Result.Success())
        .q(
          ix.h_2<Throwable, cx.v_2<Result>> { error ->
            when (error) {
              is NotificationHelper.NotificationDisplayCancelled -> {
                // Don't retry if we cancel displaying the notification
                tx.q_2<Result>(Result.Success())
              }
              else -> {
                // Report error and don't retry
                errorReporter.handle(error)
                x00.a_2.a.e(error, "Failed to show message")
                tx.q_2<Result>(Result.Failure())
              }
            }
          }
        )
    } else {
      // Thrown synchronously from createWork, so no Result is produced and the error mapping above
      // never sees it.
      throw IllegalStateException("The application context you have passed does not implement CoreComponentProvider")
    }
  }
}
