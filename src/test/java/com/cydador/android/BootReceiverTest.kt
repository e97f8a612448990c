package com.cydador.android

import android.content.Intent
import android.os.Looper
import androidx.work.WorkManager
import com.cydador.android.core.work.reminders.FutureReminderSchedulerWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/** BOOT_COMPLETED reaches the manifest's BootReceiver, which enqueues the work that schedules the reminders again. */
@RunWith(AppRunner::class)
class BootReceiverTest {

    @Test
    fun bootCompletedEnqueuesTheReminderScheduling() {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        val work = WorkManager.getInstance(app)
            .getWorkInfosByTag(FutureReminderSchedulerWorker::class.java.name).get()
        // Enqueued once; WorkManager may already be running it.
        assertEquals(1, work.size)
    }
}
