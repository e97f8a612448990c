/*
 * Checks account-screen rows end to end: labels, notification topics, the membership card and the
 * primary app menu. Each test starts from accountScreen; some change Ann's profile on the back end
 * first through patchUser, which the menu test also uses with an empty body to read the saved
 * profile. await stops silently, so the assertions after each wait report any timeout.
 */
package com.cydador.android.ui.main.me.account

import android.content.Intent
import android.os.Looper
import com.cydador.android.ui.main.me.account.membership.MembershipActivity
import com.cydador.android.ui.main.me.account.notificationtopics.NotificationTopicsActivity
import com.cydador.android.ui.main.me.account.primaryappmenu.PrimaryAppMenuUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.json.JSONObject
import android.widget.ImageView
import android.widget.TextView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.AppRunner

/** Account screen rows from the start: log in, open the account screen as the home menu's tile does, tap a row. */
@RunWith(AppRunner::class)
class AccountRowsTest : AnnSignedUp() {

    /** Changes Ann's profile on the back end, as another of her devices would, and returns it. */
    private fun patchUser(body: String): JSONObject {
        val token = token("ann@example.com", "secret-pass1")
        val request = Request.Builder().url(backend.BackendServer.url() + "current-user")
            .header("Authorization", "Bearer $token")
            .patch(body.toRequestBody(backend.Accounts.JSON.toMediaType())).build()
        // Sends a PATCH to current-user with her bearer token and parses the response body as her
        // profile; use closes the response.
        OkHttpClient().newCall(request).execute().use { return JSONObject(it.body!!.string()) }
    }

    @Test
    fun rowsShowTheirLabels() {
        val host = accountScreen()
        // Rows use one of two label view ids, so the lookup falls back to the second when the
        // first finds nothing.
        val label = { id: String -> (host.find(id).findViewById<TextView>(com.vitastudent.my.R.id.tv_liiav_label)
            ?: host.find(id).findViewById(com.vitastudent.my.R.id.label))!!.text.toString() }
        assertEquals("Email", label("email"))
        assertEquals("Gender", label("gender"))
        assertEquals("Terms and conditions", label("terms"))
        assertEquals("Log out", label("tenth_item"))
    }

    @Test
    fun notificationTopicsRowListsHerTopicsAsSwitches() {
        val host = accountScreen()
        host.click("notification_topics")
        await(host) { it.current() is NotificationTopicsActivity && runCatching { it.find("New posts in your groups") }.isSuccess }
        assertTrue(host.describe(), host.find("New posts in your groups") is androidx.appcompat.widget.SwitchCompat)
    }

    @Test
    fun membershipRowShowsTheCard() {
        patchUser("{\"clientAttributes\":{\"membershipId\":\"M-1234\"}}")
        val host = accountScreen()
        host.click("membership")
        // The QR image is set after the screen opens, so the wait covers both the activity and a
        // non-null drawable.
        await(host) { it.current() is MembershipActivity && (it.find("code_view") as ImageView).drawable != null }
        // The title is the display name given at sign-up.
        assertEquals("ann", (host.find("title_text") as TextView).text.toString())
        assertEquals("M-1234", (host.find("subtitle_text") as TextView).text.toString())
        assertTrue("no QR code", (host.find("code_view") as ImageView).drawable != null)
    }

    @Test
    fun primaryAppMenuRowChangesTheMenu() {
        val host = accountScreen()
        host.click("user_group")
        await(host) { it.current() is PrimaryAppMenuUpdateActivity }
        host.pick("user_group_list", 1)
        // What the app's streams fail with from here on (the screen's loading timer after it closed).
        val errors = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val previous = io.reactivex.plugins.RxJavaPlugins.getErrorHandler()
        // Collects errors that reach RxJava's global handler while still passing them to any
        // handler already set; the finally block puts the previous one back so other tests are
        // unaffected.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { errors += it; previous?.accept(it) }
        try {
            host.click("action")
            await(host) { it.current() !is PrimaryAppMenuUpdateActivity }
            // Advancing the main looper a second lets delayed work left by the closed screen run
            // while the collecting handler is still in place.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            host.idle()
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(previous)
        }
        assertTrue("on ${host.current()}", host.current() is AccountActivity)
        // An empty PATCH changes nothing and returns the saved profile, which must now carry the
        // menu picked at index 1.
        assertEquals("visitor-main", patchUser("{}").getString("primaryAppMenuId"))
        assertTrue(errors.toString(), errors.isEmpty())
        // Opened again, it ticks her pick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("user_group")
        await(host) { it.current() is PrimaryAppMenuUpdateActivity && runCatching { it.find("visitor-main") }.isSuccess }
        // Each menu row's tick is found through the parent of the view showing the menu's title;
        // VISIBLE marks the chosen menu and GONE an unchosen one.
        val tick = { title: String -> (host.find(title).parent as android.view.View).findViewById<ImageView>(com.vitastudent.my.R.id.iv_amc_selected)!!.visibility }
        assertEquals(host.describe(), android.view.View.VISIBLE, tick("visitor-main"))
        assertEquals(android.view.View.GONE, tick("member-main"))
    }
}
