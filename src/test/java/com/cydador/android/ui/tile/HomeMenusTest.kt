/*
 * Tests the tile home's secondary menus: the drawer, a sub-menu tile, a carousel and the top bar,
 * plus the deployment's rich tags and a row of posts. Menus and tiles are set on the backend
 * before home() opens the app. drawer() is the shared path into the drawer: it waits for the
 * slider's items, taps the toolbar's first ImageButton and drives the slide animation by hand. The
 * @Before puts a "My notes" item in a menu "member-drawer" and makes it the member secondary menu,
 * so the drawer tests add to that menu.
 */
package com.cydador.android.ui.tile

import android.os.Looper
import app.component.DaggerAppComponent
import app.network.await
import androidx.core.view.GravityCompat
import com.cydador.android.features.onboarding.splash.OnboardingSplashActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.features.calendar.CydadorCalendarActivity
import com.cydador.android.ui.main.me.lanrara.LanraraActivity
import com.cydador.android.ui.padoqprofile.post.PostPreviewActivity
import com.cydador.android.CydadorApplication
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.AppRunner
import java.time.Duration

/** Opens the drawer with the toolbar's hamburger, once its items are in. */
internal fun drawer(): AppHost {
    val host = home()
    // More than one item in the slider's adapter means the drawer's items have arrived; opening it
    // sooner would show an incomplete drawer.
    await(host) { (it.current() as MainTileActivity).getSlider().itemAdapter.adapterItemCount > 1 }
    // The toolbar is found by its id text "toolbar"; its hamburger is the first ImageButton child,
    // taken without relying on a content description.
    val toolbar = host.find("toolbar") as androidx.appcompat.widget.Toolbar
    (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
    // The drawer slides open: Robolectric draws no frames, so the slide's scrolling is run as drawing would.
    val drawerLayout = (host.current() as MainTileActivity).getDrawerLayout()
    // Three rounds of 400 ms give 1.2 s of looper time, each followed by computeScroll so the
    // drawer's scroller moves on.
    repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); drawerLayout.computeScroll() }
    host.idle()
    assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START))
    return host
}

/**
 * The tile home's other menus as a deployment sets them: the drawer (its secondary member menu), a sub-menu tile and
 * the home menu's top bar, each item opening its screen; the drawer's log out logs out; a row of posts and a carousel.
 */
@RunWith(AppRunner::class)
class HomeMenusTest : AnnSignedUp() {

    @Before
    fun addTheDrawerMenu() {
        // Adds a "More" menu with one "My notes" tile of type NOTES_REMINDERS and points the
        // member secondary menu at it; it runs before each test here.
        backend.BackendServer.addMenuTile("member-drawer", "More", "My notes", "NOTES_REMINDERS", "{}")
        backend.BackendServer.setMemberSecondaryMenu("member-drawer")
    }

    @Test
    fun aDrawerItemOpensItsScreen() {
        val host = drawer()
        host.click("My notes")
        await(host) { it.current() is LanraraActivity }
        assertTrue("on ${host.current()}", host.current() is LanraraActivity)
    }

    @Test
    fun aDrawersPadoqItemOpensItsScreen() {
        createPadoq("knitting", "Knitting", token("ann@example.com", "secret-pass1"))
        // A second item in the same drawer menu, tied to the padoq created just above through
        // cydadorName.
        backend.BackendServer.addMenuTile("member-drawer", "More", "Knitting calendar", "CYDADOR_CALENDAR", "{\"cydadorName\":\"knitting\"}")
        val host = drawer()
        host.click("Knitting calendar")
        await(host) { it.current() is CydadorCalendarActivity }
        assertTrue("on ${host.current()}", host.current() is CydadorCalendarActivity)
    }

    @Test
    fun theDrawersLogOutReturnsToOnboarding() {
        val host = drawer()
        // "Tile log out" needs a confirmation: the test waits for the dialog and then taps its
        // positive action.
        host.click("Tile log out")
        await(host) { it.dialog() != null }
        host.click("Account label logout dialog positive action")
        await(host) { it.current() is OnboardingSplashActivity }
        assertTrue("on ${host.current()}", host.current() is OnboardingSplashActivity)
    }

    @Test
    fun aSubMenuTileOpensItsMenuWhoseTilesOpenTheirScreens() {
        // The SUBMENU tile names the menu it opens by appMenuId; "Pinboard" is added to that menu,
        // not to the home menu.
        backend.BackendServer.addHomeTile("More", "SUBMENU", "{\"appMenuId\":\"member-more\"}")
        backend.BackendServer.addMenuTile("member-more", "More", "Pinboard", "NOTES_REMINDERS", "{}")
        val host = home()
        host.click("More")
        await(host) { runCatching { it.find("Pinboard") }.isSuccess }
        // A second of idle time lets the sub-menu finish showing before its tile is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("Pinboard")
        await(host) { it.current() is LanraraActivity }
        assertTrue("on ${host.current()}", host.current() is LanraraActivity)
    }

    @Test
    fun aTopBarShortcutOpensItsScreen() {
        // The shortcut shows for the deployment's rich tag of its name, with the tag's picture.
        backend.BackendServer.addRichTag("{\"name\":\"Notes\",\"category\":\"TAG\",\"description\":\"Her notes\",\"imageUri\":\"${backend.BackendServer.url()}pages/faq\"}")
        // The top bar of "member-main" lists one shortcut for the tag "Notes", which must match
        // the rich tag's name added above.
        backend.BackendServer.setMenuTopBar("member-main", "[{\"tagName\":\"Notes\",\"tagAction\":\"NOTES_REMINDERS\",\"width\":1,\"height\":1}]")
        val host = home()
        await(host) { runCatching { it.find("top_bar") }.isSuccess }
        // The shortcut is item 0 of the "top_bar" view.
        host.pick("top_bar", 0)
        await(host) { it.current() is LanraraActivity }
        assertTrue("on ${host.current()}", host.current() is LanraraActivity)
    }

    @Test
    fun aTagTheDeploymentDropsLeavesAtTheNextSync() {
        // Reaches the app's Dagger component directly; the object returned by getWorkManager()
        // serves both getDefaultAccount and getReminderList.
        val settings = ((RuntimeEnvironment.getApplication() as CydadorApplication).component() as DaggerAppComponent).getWorkManager()
        backend.BackendServer.addRichTag("{\"name\":\"Notes\",\"category\":\"TAG\",\"description\":\"Her notes\"}")
        // getDefaultAccount() is awaited before each read of the reminder list, and between the
        // two reads only the tag's removal and that call happen.
        settings.getDefaultAccount().await()
        // The reminder list's ids are the rich tags' names, so after the removal the same read
        // must be empty.
        assertEquals(listOf("Notes"), settings.getReminderList().await().map { it.id })
        backend.BackendServer.removeRichTag("Notes")
        settings.getDefaultAccount().await()
        assertEquals(emptyList<String>(), settings.getReminderList().await().map { it.id })
    }

    @Test
    fun aRowOfPostsShowsItsPostsAndATappedPostOpens() {
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        // The post's structuredContent carries an externalId, though this row names the post by
        // its id.
        val post = backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Wool swap\",\"text\":\"Bring spare yarn\",\"structuredContent\":{\"externalId\":\"wool-1\"}}", ann)
        val id = JsonParser.parseString(post).asJsonObject.get("id").asString
        // A POST_LIST tile lists posts of a padoq by id; the id comes from the create response.
        backend.BackendServer.addHomeTile("Picked posts", "POST_LIST", "{\"cydadorName\":\"knitting\",\"postIds\":[\"$id\"]}")
        val host = home()
        // The row's tile shows the post's text.
        await(host) { runCatching { it.find("Bring spare yarn") }.isSuccess }
        // Tapping the post's text in the row opens the post itself in PostPreviewActivity.
        host.click("Bring spare yarn")
        await(host) { it.current() is PostPreviewActivity }
        assertTrue("on ${host.current()}", host.current() is PostPreviewActivity)
    }

    @Test
    fun aCarouselShowsItsSubMenusTilesAsPages() {
        // A CAROUSEL tile takes its pages from the menu named by appMenuId, with direction RIGHT.
        backend.BackendServer.addHomeTile("Highlights", "CAROUSEL", "{\"appMenuId\":\"member-highlights\",\"direction\":\"RIGHT\"}")
        backend.BackendServer.addMenuTile("member-highlights", "Highlights", "Pinboard", "NOTES_REMINDERS", "{}")
        val host = home()
        await(host) { runCatching { it.find("Pinboard") }.isSuccess }
        host.click("Pinboard")
        await(host) { it.current() is LanraraActivity }
        assertTrue("on ${host.current()}", host.current() is LanraraActivity)
    }
}
