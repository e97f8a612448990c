/*
 * Turns a queued chat message payload into a shown notification. createWork pulls its dependencies
 * from the application's component, builds a NotificationHelper and parses the
 * MessageNotificationData stored under "chat.notification.data". The cydador and the sender
 * persona are each resolved from the same ItemQuery, ItemLookup and content API instances, with
 * MessageFallbackMapper and MemberPersonaFallback given the helper and payload.
 * CydadorPersonaCombiner joins the two results, and SenderFilter receives them with the Glide
 * holder. Errors become a WorkManager Result: the two NotificationHelper cancel cases count as
 * success, and any other error is reported and fails.
 */
package com.cydador.android.shared.notifications.workers

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.component.ComponentProvider
import app.model6.GlideHolder
import app.network.ErrorHandler
import app.notification2.NotificationTextBuilder
import app.notifications2.BroadcastEmitter
import app.notifications2.DefaultNotificationHandler
import app.notifications2.MemberPersonaFallback
import app.notifications2.MessageFallbackMapper
import app.notifications2.CydadorPersonaCombiner
import app.notifications2.SenderFilter
import app.notifications2.SenderPersonaFinder
import app.sync2.ItemLookup
import app.sync2.ItemQuery
import com.google.gson.Gson
import com.cydador.android.core.notifications.MessageNotificationData
import com.cydador.android.shared.notifications.NotificationHelper
import persona.PersonaRepository

class ChatNotificationWorker(context: Context, parameters: WorkerParameters) : RxWorker(context, parameters) {

  /**
   * Set at the start of createWork and read in the error branch at the end. Reading it before
   * createWork runs throws UninitializedPropertyAccessException.
   */
  lateinit var errorReporter: ErrorHandler

  override fun createWork(): cx.v_2<Result> {
    val input = applicationContext
    if (input is ComponentProvider) {
      val provideComponent = input.provideComponent()
      errorReporter = provideComponent.getDownloader()

      val context = provideComponent.getContext()
      val storage = provideComponent.getDatabase()
      // These wrappers go into NotificationHelper and are also used directly for the cydador lookup
      // below, so both paths share the same instances.
      val queryWrapper = ItemQuery(storage, 0)
      val lookupWrapper = ItemLookup(provideComponent.getDatabase())
      val contentApi = provideComponent.getConnectivityMonitor()
      val storageApi = provideComponent.getDatabase()
      val personaRepository = PersonaRepository()
      val textBuilder = NotificationTextBuilder()
      // Comes from the same getDownloader source as errorReporter; this one is handed to
      // NotificationHelper.
      val errorHandler = provideComponent.getDownloader()
      val contenContext = provideComponent.getContext()
      val defaultHandler = DefaultNotificationHandler(contenContext)

      val helper = NotificationHelper(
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

      // The key must match the one the enqueuing side writes. The parsed cydadorId and senderId key
      // both lookups below.
      val notificationData = Gson().fromJson(
        inputData.getString("chat.notification.data"),
        MessageNotificationData::class.java
      )

      // If the input key is absent, Gson returns null, so the cydadorId and senderId reads below
      // throw NullPointerException out of createWork. A null cydadorId or senderId does the same
      // through !!.
      val glideHandler = GlideHolder.from(applicationContext)
      val handler = BroadcastEmitter(applicationContext, notificationData)

      val broadcastSender = nx.h_2(handler)

      // Cydador from the local store, falling back to the lookup when missing
      val fallback = tx.u_2(
        queryWrapper
          .observeItem(notificationData.cydadorId!!)
          .i(lookupWrapper.findItem(notificationData.cydadorId!!))
          .w(ey.a_2.c),
        MessageFallbackMapper(helper, notificationData)
      )

      // Sender persona, falling back to the cydador's persona list when missing
      val record = tx.u_2(
        contentApi
          .streamContent(notificationData.senderId!!)
          .i(
            tx.r_2(
              contentApi.listContents(notificationData.cydadorId!!),
              SenderPersonaFinder(notificationData)
            )
          )
          .w(ey.a_2.c),
        MemberPersonaFallback(helper, notificationData)
      )

      // The cydador result and the persona result meet in CydadorPersonaCombiner. SenderFilter is
      // given the helper, the Glide holder from above and the payload.
      val sender = tx.l_2(
        cx.v_2.B(fallback, record, CydadorPersonaCombiner),
        SenderFilter(helper, glideHandler, notificationData)
      )

      // Result.Success() here is the only success value on the normal path; the error mapping
      // below supplies every other outcome.
      val sharedEvent = broadcastSender
        .d(sender)
        .s<Result>(Result.Success())

      return tx.u_2(
        sharedEvent,
        ix.h_2<Throwable, cx.v_2<Result>> { error ->
          when (error) {
            is NotificationHelper.SenderIsCurrentUser, is NotificationHelper.NotificationDisplayCancelled -> {
              // These two NotificationHelper errors end as Success and are neither reported nor
              // logged.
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
