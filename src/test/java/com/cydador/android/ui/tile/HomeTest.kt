/*
 * Tests the tile home reached after sign-up: the member menu's tiles and the screens they open,
 * posting through the composer, notifications and the feed. Most tests seed the backend first,
 * such as padoqs, personas and posts, then open home() and follow taps with await conditions on
 * the activity on top and on visible text. Results that live on the server are checked by read on
 * the backend rather than on screen.
 */
package com.cydador.android.ui.tile

import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.features.calendar.CydadorCalendarActivity
import com.cydador.android.ui.createpost.CreatePostActivity
import com.cydador.android.ui.main.homefeed.HomeFeedActivity
import com.cydador.android.ui.main.homefeed.notifications.NotificationsActivity
import com.cydador.android.ui.main.me.account.AccountActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.accountScreen
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.pickPadoq
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner

/** Home from the start: a member logs in and lands on the tile home, whose tiles come from the app menu. */
@RunWith(AppRunner::class)
class HomeTest : AnnSignedUp() {

    @Test
    fun homeShowsTheMemberMenusTiles() {
        val host = home()
        // find fails when a title is missing, so each of the four default tiles must be on screen.
        for (title in listOf("Feed", "My groups", "Calendar", "Account")) host.find(title)
    }

    @Test
    fun accountTileOpensTheAccountScreen() {
        val host = accountScreen()
        assertTrue("on ${host.current()}", host.current() is AccountActivity)
    }

    @Test
    fun createPostPublishesToThePickedPadoq() {
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        val host = home()
        host.click("create_post")
        await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Knitting") }.isSuccess }
        pickPadoq(host, "Knitting")
        await(host) { it.current() is CreatePostActivity }
        // The composer's text field can appear after the activity, so the test waits for it before
        // typing.
        await(host) { runCatching { it.find("et_ccpm_message") }.isSuccess }
        host.type("et_ccpm_message", "Wool swap on Saturday")
        host.click("tv_acp_post")
        // Leaving the composer is the sign that the post went through.
        await(host) { it.current() !is CreatePostActivity }
        val posts = read("cydador/knitting/post", ann)
        assertTrue(posts, posts.contains("Wool swap on Saturday"))
    }

    @Test
    fun aRefusedPostLeavesTheComposerOpenWithTheMessage() {
        // Another member owns "walkers" and this member joins it with a persona, so the owner can
        // later remove her.
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        val bob = token("bob@example.com", "secret-pass2")
        createPadoq("walkers", "Walkers", bob)
        backend.Accounts.send("POST", "cydador/walkers/persona", backend.Accounts.JSON, "{}", token("ann@example.com", "secret-pass1"))
        val host = home()
        host.click("create_post")
        await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Walkers") }.isSuccess }
        pickPadoq(host, "Walkers")
        await(host) { it.current() is CreatePostActivity }
        await(host) { runCatching { it.find("et_ccpm_message") }.isSuccess }
        host.type("et_ccpm_message", "Hill walk on Sunday")
        // Bob removes her from the padoq while she writes, so the replacement refuses the post.
        backend.Accounts.send("DELETE", "cydador/walkers/persona/ann", backend.Accounts.JSON, "", bob)
        host.click("tv_acp_post")
        await(host) { runCatching { it.find("tv_acp_post") }.isSuccess }
        // After a refusal the composer must still be on top with no loading overlay left;
        // host.describe() becomes the failure message.
        assertTrue(host.describe(), host.current() is CreatePostActivity && runCatching { host.find("v_fcp_loading_overlay") }.isFailure)
        // The typed message is still in the field, and the owner's read of the padoq shows no
        // post.
        host.find("Hill walk on Sunday")
        assertTrue(!read("cydador/walkers/post", bob).contains("Hill walk"))
    }

    @Test
    fun myGroupsTileListsTheMembersPadoqs() {
        createPadoq("knitting", "Knitting", token("ann@example.com", "secret-pass1"))
        val host = home()
        host.click("My groups")
        // The selection screen lists the padoqs she belongs to, here only the one she created.
        await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Knitting") }.isSuccess }
        host.find("Knitting")
    }

    @Test
    fun notificationsTileListsWhatHappenedInHerPadoqs() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        val bob = token("bob@example.com", "secret-pass2")
        createPadoq("walkers", "Walkers", bob)
        backend.Accounts.send("POST", "cydador/walkers/persona", backend.Accounts.JSON, "{}", token("ann@example.com", "secret-pass1"))
        // A post by another member in a padoq she joined becomes the notification "bob posted:
        // Hill walk".
        backend.Accounts.send("POST", "cydador/walkers/post", backend.Accounts.JSON, "{\"title\":\"Hill walk\",\"text\":\"Sunday at ten\"}", bob)
        val host = home()
        host.click("Notifications")
        await(host) { it.current() is NotificationsActivity && runCatching { it.find("bob posted: Hill walk") }.isSuccess }
        host.find("bob posted: Hill walk")
    }

    @Test
    fun theBellOpensHerNotifications() {
        val host = home()
        // "notifications" is the bell on the home itself, not the Notifications tile used above.
        host.click("notifications")
        await(host) { it.current() is NotificationsActivity }
        assertTrue("on ${host.current()}", host.current() is NotificationsActivity)
    }

    @Test
    fun feedTileListsHerPadoqsPosts() {
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Wool swap\",\"text\":\"Bring spare yarn\"}", ann)
        val host = home()
        host.click("Feed")
        await(host) { it.current() is HomeFeedActivity && runCatching { it.find("Wool swap") }.isSuccess }
        host.find("Wool swap")
    }

    @Test
    fun feedDropsAPostDeletedSinceHerLastVisit() {
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        val swap = backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Wool swap\",\"text\":\"Bring spare yarn\"}", ann)
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Pattern club\",\"text\":\"Mondays\"}", ann)
        val host = home()
        host.click("Feed")
        // The first visit must show both posts so the later absence of one can only come from the
        // delete.
        await(host) { runCatching { it.find("Wool swap"); it.find("Pattern club") }.isSuccess }
        host.find("Pattern club")
        host.back()
        val id = JsonParser.parseString(swap).asJsonObject.get("id").asString
        // The post is deleted at version 1, the version of a post that was just created and never
        // edited.
        backend.Accounts.send("DELETE", "cydador/knitting/post/$id/version/1", backend.Accounts.JSON, "", ann)
        host.click("Feed")
        // Reopening Feed must drop the deleted post while the other one stays.
        await(host) { it.current() is HomeFeedActivity && runCatching { it.find("Pattern club") }.isSuccess && runCatching { it.find("Wool swap") }.isFailure }
        host.find("Pattern club")
        assertTrue("Wool swap still listed", runCatching { host.find("Wool swap") }.isFailure)
    }

    @Test
    fun calendarTileOpensTheCalendar() {
        val host = home()
        host.click("Calendar")
        await(host) { it.current() is CydadorCalendarActivity }
        assertTrue("on ${host.current()}", host.current() is CydadorCalendarActivity)
    }

    @Test
    fun feedsBellOpensHerNotifications() {
        val host = home()
        // The feed screen has its own bell with the same "notifications" id as the home's.
        host.click("Feed")
        await(host) { it.current() is HomeFeedActivity && runCatching { it.find("notifications") }.isSuccess }
        host.click("notifications")
        await(host) { it.current() is NotificationsActivity }
        assertTrue("on ${host.current()}", host.current() is NotificationsActivity)
    }
}
