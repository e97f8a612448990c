/*
 * Starts the back end without signing anyone up, opens the app on the onboarding splash, taps the
 * privacy link and waits for the policy text to fill the content view.
 */
package com.cydador.android.ui.main.me.account.privacy

import android.widget.TextView
import com.vitastudent.my.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/** The privacy policy link of the onboarding splash opens the policy that the settings point to. */
@RunWith(AppRunner::class)
class PrivacyPolicyTest {

    @Before
    fun startBackend() {
        backend.BackendServer.start()
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }

    @Test
    fun privacyLinkShowsThePolicy() {
        val host = AppHost()
        host.launch()
        host.click("tv_aos_privacy")
        val screen = host.current()
        assertTrue("on top: $screen", screen is AccountPrivacyPolicyActivity)
        val content = screen!!.findViewById<TextView>(R.id.tv_acpp_content)!!
        // Polls up to 100 times, 50 ms apart, about five seconds; once the heading is present the
        // remaining rounds do nothing, and the assertion below reports a miss.
        repeat(100) {
            if (!content.text.contains("Privacy policy")) {
                Thread.sleep(50)
                host.idle()
            }
        }
        assertTrue(content.text.toString(), content.text.contains("Privacy policy: this test server keeps your data in memory only"))
    }
}
