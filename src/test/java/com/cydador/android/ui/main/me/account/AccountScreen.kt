package com.cydador.android.ui.main.me.account

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import java.time.Duration

/** Lets the app's main-thread and background work run until done holds (at most about five seconds). */
internal fun await(host: AppHost, done: (AppHost) -> Boolean) {
    repeat(100) {
        if (done(host)) return
        Thread.sleep(50)
        host.idle()
    }
}

/** Logs Ann in from the start, then opens the account screen as the home menu's account tile does. */
internal fun accountScreen(): AppHost {
    val host = AppHost()
    host.launch()
    host.click("psgb_aos_login")
    host.type("email_input", "ann@example.com")
    host.type("password_input", "secret-pass1")
    host.click("submit_button")
    await(host) { it.unanswered.any { intent -> intent.action == "action.launch.tile" } }
    host.start(Intent(RuntimeEnvironment.getApplication(), AccountActivity::class.java))
    // The rows drop clicks that come too soon after the screen opens.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    host.idle()
    return host
}
