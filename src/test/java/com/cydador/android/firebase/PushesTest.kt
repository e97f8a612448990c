/*
 * Tests that a post by another padoq member reaches Ann's device as a shown notification, that
 * tapping it opens the post's details, and that a renewed push token reaches the replacement so
 * later pushes still arrive. Before each test, Bob signs up and creates Walkers, and Ann joins it
 * with her own token. Each test opens the home screen first and then has Bob post through the
 * backend. shown() filters the notifications held by Robolectric's shadow notification manager by
 * title or text, and await waits until they appear.
 */
package com.cydador.android.firebase

import android.app.Notification
import android.app.NotificationManager
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/** Pushes: what the replacement notifies reaches her device through Cloud Messaging, shows, and opens its screen. */
@RunWith(AppRunner::class)
class PushesTest : AnnSignedUp() {

    @Before
    fun bobsPadoqWithHer() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        createPadoq("walkers", "Walkers", token("bob@example.com", "secret-pass2"))
        // Ann's persona request with an empty body makes her a member, so Bob's posts in Walkers
        // are pushed to her.
        backend.Accounts.send("POST", "cydador/walkers/persona", backend.Accounts.JSON, "{}", token("ann@example.com", "secret-pass1"))
    }

    /** The notifications her device shows now whose title or text holds the words. */
    private fun shown(words: String): List<Notification> =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
            .filter { n -> listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).any { n.extras.getCharSequence(it)?.contains(words) == true } }

    /**
     * The text is always "Sunday at ten", which the first test looks for on the details screen.
     */
    private fun bobPosts(title: String) {
        backend.Accounts.send("POST", "cydador/walkers/post", backend.Accounts.JSON,
            "{\"title\":\"$title\",\"text\":\"Sunday at ten\"}", token("bob@example.com", "secret-pass2"))
    }

    @Test
    fun anotherMembersPostIsPushedShownAndOpensThePost() {
        val host = home()
        bobPosts("Hill walk")
        await(host) { shown("Hill walk").isNotEmpty() }
        // Tapped, as the host sends the notification's intent.
        host.start(shadowOf(shown("Hill walk").first().contentIntent).savedIntent)
        // Starting the intent does not switch screens at once, so the test waits for the details
        // screen and the post's text.
        await(host) { it.current() is PostDetailsActivity && runCatching { it.find("Sunday at ten") }.isSuccess }
        assertTrue(host.current() is PostDetailsActivity)
        host.find("Sunday at ten")
    }

    @Test
    fun aRenewedPushTokenReachesTheReplacementAndPushesGoToIt() {
        val host = home()
        val first = backend.BackendServer.pushToken("ann@example.com")
        FirebaseMessaging.getInstance().renewToken()
        // The token must change before Bob posts, so the later push can only arrive through the
        // renewed token.
        await(host) { backend.BackendServer.pushToken("ann@example.com") != first }
        assertNotEquals(first, backend.BackendServer.pushToken("ann@example.com"))
        bobPosts("Lake walk")
        await(host) { shown("Lake walk").isNotEmpty() }
        assertTrue(shown("Lake walk").isNotEmpty())
    }
}
