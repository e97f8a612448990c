/*
 * Checks that edits made on the account screen reach the back end's replacement and show on
 * screen, for the username, post code, email and password. Each test opens the screen through
 * accountScreen() and drives one row's dialog or activity. It then polls the replacement through
 * currentUser or token until the change lands, and checks the screen only after that, since saving
 * runs asynchronously. The wrong-password test waits for the error view instead.
 */
package com.cydador.android.ui.main.me.account

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.cydador.android.core.ui.view.InfoItemArrowedView
import com.cydador.android.ui.main.me.account.email.AccountEmailActivity
import com.cydador.android.ui.main.me.account.resetpassword.AccountResetPasswordActivity
import com.vitastudent.my.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.AppRunner

/**
 * Account changes from the start: log in, open the account screen as the home menu's account tile
 * does, tap a row, make the change; it reaches the back end's replacement.
 */
@RunWith(AppRunner::class)
class AccountChangesTest : AnnSignedUp() {

    /** The replacement's answer to a password token request, or null when it refuses. */
    @Test
    fun usernameChangeReachesBackendAndRow() {
        val host = accountScreen()
        host.click("default_username")
        await(host) { it.dialog() != null }
        // Breadth-first search of the dialog's views: generateSequence starts from the root as one
        // level and maps each level to all its children, ending when a level is empty because
        // ifEmpty returns null; flatten yields views shallowest first, and first throws if no
        // EditText exists.
        val field = host.screen()!!.let { root -> generateSequence(listOf(root)) { level -> level.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }.flatten().first { it is EditText } } as EditText
        field.setText("annie")
        host.click("Apply")
        // The safe call keeps the wait polling while the profile has no username field yet, rather
        // than throwing.
        await(host) { currentUser("secret-pass1").get("username")?.asString == "annie" }
        assertEquals("annie", currentUser("secret-pass1").get("username").asString)
        // The row is updated apart from the back end, so it gets its own wait after the saved
        // value is seen.
        await(host) { (host.find("default_username") as InfoItemArrowedView).value == "annie" }
        assertEquals(host.describe(), "annie", (host.find("default_username") as InfoItemArrowedView).value)
        // The screen opened again shows the new name from the stored profile.
        host.back()
        // Advancing the main looper by a second lets delayed work queued on it run before the
        // account tile is tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("Account")
        // runCatching and getOrNull give null while the row is missing during the screen change,
        // so the wait keeps polling.
        await(host) { it.current() is AccountActivity && runCatching { (it.find("default_username") as InfoItemArrowedView).value }.getOrNull() == "annie" }
        assertEquals(host.describe(), "annie", (host.find("default_username") as InfoItemArrowedView).value)
        // Once saved, the screen's loading bar (shown after 300 ms of saving) stays hidden: its timer has run or been cancelled.
        await(host) { (it.current() as AccountActivity).loadingController.subscription?.isDisposed != false }
        assertTrue(host.describe(), host.current()!!.findViewById<android.view.View>(com.vitastudent.my.R.id.mpb_aa_loading)!!.visibility != android.view.View.VISIBLE)
    }

    /** The post code dialog's field has no id, text or hint: its class names it. The code reaches the replacement and the row. */
    @Test
    fun postCodeChangeReachesBackendAndRow() {
        val host = accountScreen()
        host.click("post_code")
        await(host) { it.dialog() != null }
        host.type("EditText", "NW1 6XE")
        host.click("Apply")
        // clientAttributes may be absent until the save lands, hence the safe calls.
        await(host) { currentUser("secret-pass1").getAsJsonObject("clientAttributes")?.get("postcode")?.asString == "NW1 6XE" }
        assertEquals("NW1 6XE", currentUser("secret-pass1").getAsJsonObject("clientAttributes").get("postcode").asString)
        assertEquals(host.describe(), "NW1 6XE", (host.find("post_code") as InfoItemArrowedView).value)
    }

    @Test
    fun emailChangeReachesBackend() {
        val host = accountScreen()
        host.click("email")
        await(host) { it.current() is AccountEmailActivity }
        host.type("et_cae_email_address", "ann@example.org")
        host.type("et_cae_reenter_email_address", "ann@example.org")
        host.type("et_cae_password", "secret-pass1")
        host.click("btn_cae_change")
        // A token for the new address with the old password shows the replacement took the change;
        // the profile is then read as that address.
        await(host) { token("ann@example.org", "secret-pass1") != null }
        assertEquals(host.describe(), "ann@example.org", currentUser("secret-pass1", "ann@example.org").get("emailAddress").asString)
    }

    @Test
    fun emailChangeWithAWrongPasswordShowsItsError() {
        val host = accountScreen()
        host.click("email")
        await(host) { it.current() is AccountEmailActivity }
        val screen = host.current()!!
        // shown keeps the email screen found at open, and its !! makes a missing view fail the
        // test rather than count as hidden.
        val shown = { id: Int -> screen.findViewById<android.view.View>(id)!!.visibility == android.view.View.VISIBLE }
        // At open: no spinner and no error.
        assertTrue(host.describe(), listOf(R.id.pb_cae_changing_in_process, R.id.tv_cae_email_already_taken_error,
            R.id.tv_cae_email_incorrect_password_error).none(shown))
        host.type("et_cae_email_address", "ann@example.org")
        host.type("et_cae_reenter_email_address", "ann@example.org")
        host.type("et_cae_password", "wrong-pass1")
        host.click("btn_cae_change")
        await(host) { shown(R.id.tv_cae_email_incorrect_password_error) }
        assertEquals(host.describe(), "Incorrect password",
            screen.findViewById<android.widget.TextView>(R.id.tv_cae_email_incorrect_password_error)!!.text.toString())
        // After the refusal the spinner must be hidden again, not left running beside the error.
        assertTrue(host.describe(), !shown(R.id.pb_cae_changing_in_process))
    }

    @Test
    fun passwordChangeLetsTheNewPasswordLogIn() {
        val host = accountScreen()
        host.click("reset_password")
        await(host) { it.current() is AccountResetPasswordActivity }
        host.type("et_carp_current_password", "secret-pass1")
        host.type("et_carp_new_password", "other-pass22")
        host.click("btn_carp_reset")
        await(host) { token("ann@example.com", "other-pass22") != null }
        assertTrue(host.describe(), token("ann@example.com", "other-pass22") != null)
        // token gives null when the replacement refuses, so the old password must no longer log
        // in.
        assertEquals(null, token("ann@example.com", "secret-pass1"))
    }
}
