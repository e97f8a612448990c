/*
 * Drives the account screen's FAQs, terms, important-information and delete-account rows end to
 * end, each test starting from accountScreen after Ann is signed up on the back end. Each test
 * taps a row, waits with await until the expected activity or text is on top, then checks the
 * screen or, for deletion, the back end. await stops without failing, so the assertion after each
 * wait is what reports a timeout.
 */
package com.cydador.android.ui.main.me.account

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.cydador.android.features.onboarding.splash.OnboardingSplashActivity
import com.cydador.android.ui.main.me.account.faqs.AccountFaqsActivity
import com.cydador.android.ui.main.me.account.importantinfo.ImportantInformationActivity
import com.cydador.android.ui.main.me.account.terms.AccountTermsAndConditionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import java.io.IOException
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.AppRunner

/** The account screen's page rows (FAQs, terms, important information) and its delete-account row, from the start. */
@RunWith(AppRunner::class)
class AccountPagesTest : AnnSignedUp() {

    /**
     * True when host.find locates the text; runCatching turns a find that throws into false, so
     * this can serve as an await condition.
     */
    private fun shows(host: AppHost, text: String) = runCatching { host.find(text) }.isSuccess

    /** Logs in through the onboarding splash, then opens the account screen as the home menu's account tile does. */

    @Test
    fun faqsRowShowsTheFaqPage() {
        val host = accountScreen()
        host.click("second_item")
        assertTrue("on ${host.current()}", host.current() is AccountFaqsActivity)
        // The FAQ text can arrive after the activity opens, so the page is polled before the
        // assertion.
        await(host) { shows(it, "How do I join a group?") }
        assertTrue(shows(host, "How do I join a group?"))
    }

    @Test
    fun termsRowShowsTheTerms() {
        val host = accountScreen()
        host.click("terms")
        assertTrue("on ${host.current()}", host.current() is AccountTermsAndConditionsActivity)
        await(host) { shows(it, "Terms and conditions: be kind") }
        // The page reads as text, not markup.
        assertTrue(host.describe(), (host.find("terms_contents/content") as android.widget.TextView).text.startsWith("Terms and conditions: be kind"))
        // Back on its first page leaves the terms for the account screen.
        host.back()
        assertTrue("on ${host.current()}", host.current() is AccountActivity)
    }

    @Test
    fun importantInformationRowOpensThePage() {
        val host = accountScreen()
        host.click("third_item")
        val screen = host.current()
        assertTrue("on $screen", screen is ImportantInformationActivity)
        val page = screen!!.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        // The content view's first child must be the WebView; its shadow records the last URL
        // loaded, here a packaged asset page.
        assertEquals("file:///android_asset/important_information.html", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun deleteAccountEndsTheAccount() {
        val logIn = "grant_type=password&userName=ann@example.com&password=secret-pass1"
        val form = "application/x-www-form-urlencoded"
        // A successful log-in on the back end first shows the credentials work, so the later
        // refusal can only come from the deletion.
        backend.Accounts.send("POST", "token", form, logIn, null)
        val host = accountScreen()
        host.click("delete_account")
        await(host) { it.dialog() != null }
        host.click("Account label delete account dialog positive action")
        await(host) { it.current() is OnboardingSplashActivity }
        assertTrue("on ${host.current()}", host.current() is OnboardingSplashActivity)
        // An IOException from send is how a refused log-in shows, so a normal return means the
        // account still exists.
        try {
            backend.Accounts.send("POST", "token", form, logIn, null)
            fail("the deleted account still logs in")
        } catch (refused: IOException) {
        }
    }
}
