/*
 * Tests the padoq view screen that opens from My groups. openKnitting is the shared entry: it
 * creates the padoq with the chosen privacy and runs the caller's backend setup with the creator's
 * token. It then navigates to the padoq and waits until the view model's retrieval state is
 * Success. knittingTileMenu builds the tileMenu JSON that tests here and elsewhere install with
 * setPadoqDetail. CydadorViewTest covers the header, posts, members list, report link and tile
 * menu. PadoqViewPostsTabTest covers search, the action centre, post creation, booking and the
 * calendar. Backend state is set before navigation, and checks read widgets, the activity started,
 * or the unanswered intents.
 */
package com.cydador.android.ui.cydador.view

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.cydador.tilemenu.CydadorTileMenuFragment
import app.posts3.CydadorPostsFragment
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.ui.cydador.settings.members.SyriTorListActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.posts.PostView
import welrorel.WelroRelActivity
import com.cydador.android.ui.synodex.SynoDexActivity
import com.cydador.android.ui.synodex.preview.SynoDexPreviewActivity
import com.vitastudent.my.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.AppRunner

/** Ann's padoq Knitting, opened from My groups once it has loaded. */
internal fun openKnitting(privacy: String = "PUBLIC", setUp: (String?) -> Unit = {}): AppHost {
    // setUp runs after the padoq exists and before home(), so whatever it posts is there on the
    // view's first load.
    val ann = token("ann@example.com", "secret-pass1")
    createPadoq("knitting", "Knitting", ann, privacy)
    setUp(ann)
    val host = home()
    host.click("My groups")
    await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Knitting") }.isSuccess }
    host.click("Knitting")
    await(host) {
        val view = it.current() as? CydadorViewActivity
        // as? makes the check false rather than throwing while an earlier activity is still
        // current.
        view?.viewModel?.retrievalState?.value is CydadorViewViewModel.CydadorRetrievalState.Success
    }
    return host
}

/** Knitting's tile menu as its deployment sets it (the padoq's "tileMenu" detail): one tile so titled, its action of that type, with those params (JSON). */
internal fun knittingTileMenu(title: String, type: String, params: String? = null) = "{\"label\":\"Knitting\",\"width\":2,\"height\":2," +
    "\"disabled\":false,\"tiles\":[{\"title\":\"$title\",\"position\":0,\"width\":1,\"height\":1," +
    "\"action\":{\"type\":\"$type\"${params?.let { ",\"params\":$it" } ?: ""}}}]}"

/** The padoq view from the start: a member taps her padoq in My groups and it opens on that padoq. */
@RunWith(AppRunner::class)
class CydadorViewTest : AnnSignedUp() {

    @Test
    fun tappingHerPadoqInMyGroupsOpensItsView() {
        val host = openKnitting()
        val view = host.current() as CydadorViewActivity
        val state = view.viewModel.retrievalState.value as CydadorViewViewModel.CydadorRetrievalState.Success
        // The retrieved padoq's author holds its name, "knitting", and its title is the display
        // name.
        assertEquals("knitting", state.cydador.author)
        assertEquals("Knitting", state.cydador.title)
        // The view draws the padoq: its name over the page, and (no tile layout) its posts below.
        await(host) { view.binding.titleText.text.toString() == "Knitting" }
        assertEquals(View.VISIBLE, view.binding.headerContent.visibility)
        // Fragments are tagged with their class's simple name. With no tileMenu detail, the posts
        // fragment is present and the tile menu fragment is not.
        assertNotNull(view.supportFragmentManager.findFragmentByTag(CydadorPostsFragment::class.simpleName))
        assertNull(view.supportFragmentManager.findFragmentByTag(CydadorTileMenuFragment::class.simpleName))
    }

    /** Her padoq's posts tab lists its post, whose card shows its title, text and author. */
    @Test
    fun herPadoqsPostsTabShowsItsPostsCard() {
        val host = openKnitting { ann ->
            backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
                "{\"title\":\"Wool swap\",\"text\":\"Bring some wool\",\"type\":\"BASIC\"}", ann)
        }
        await(host) { runCatching { it.find("Wool swap") }.isSuccess }
        var card: View = host.find("Wool swap")
        // Climbing from the title text to the enclosing PostView scopes the id lookups to that one
        // card.
        while (card !is PostView) card = card.parent as View
        assertEquals("Bring some wool", card.findViewById<TextView>(R.id.tv_lpv_text)!!.text.toString())
        assertEquals("ann", card.findViewById<TextView>(R.id.tv_pv_author)!!.text.toString())
    }

    @Test
    fun tappingTheMembersCountOpensThePadoqsMembersList() {
        val host = openKnitting()
        // Her padoq's count of members shows once its personas are in, and a tap on it opens the list.
        await(host) { runCatching { it.find("members_count") }.isSuccess }
        host.click("members_count")
        await(host) { it.current() is SyriTorListActivity }
        val members = host.current() as SyriTorListActivity
        // The members list's view model is loaded with this padoq's personas, identified by its
        // author.
        assertEquals("knitting", members.viewModel.personasData.value?.author)
    }

    @Test
    fun herPrivatePadoqsMembersListShowsAJoinRequestOnItsRequestsTab() {
        // In a PRIVATE padoq, the test expects the second account's persona to show as a join
        // request on the requests tab.
        val host = openKnitting("PRIVATE") {
            backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
            backend.Accounts.send("POST", "cydador/knitting/persona", backend.Accounts.JSON, "{\"alias\":\"bob\"}",
                token("bob@example.com", "secret-pass2"))
        }
        await(host) { runCatching { it.find("members_count") }.isSuccess }
        host.click("members_count")
        await(host) { it.current() is SyriTorListActivity && runCatching { it.find("Padoq members list tab requests") }.isSuccess }
        host.click("Padoq members list tab requests")
        await(host) { runCatching { it.find("bob asks to join") }.isSuccess }
        host.find("bob asks to join")
    }

    @Test
    fun herBadgeShowsOnHerRowOfTheMembersList() {
        val host = openKnitting { ann ->
            val badge = backend.Accounts.send("POST", "cydador/knitting/persona-badge", backend.Accounts.JSON,
                "{\"name\":\"Champion\",\"size\":3,\"mediaType\":\"image/png\"}", ann)
            // The badge create response gives its id, which the PUT then assigns to the creator's
            // persona.
            val id = com.google.gson.JsonParser.parseString(badge).asJsonObject.get("id").asString
            backend.Accounts.send("PUT", "cydador/knitting/persona/ann/badges", backend.Accounts.JSON, "{\"badgeIds\":[\"$id\"]}", ann)
        }
        await(host) { runCatching { it.find("members_count") }.isSuccess }
        host.click("members_count")
        await(host) { it.current() is SyriTorListActivity && runCatching { it.find("badges_display") }.isSuccess }
        host.find("badges_display")
    }

    @Test
    fun theReportButtonOpensTheDeploymentsReportIssuePage() {
        // A device with a browser: it answers the link that the deployment's settings give.
        val app = RuntimeEnvironment.getApplication()
        val browser = ComponentName("browser", "browser.View")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
        val host = openKnitting()
        val view = host.current() as CydadorViewActivity
        await(host) { view.binding.actionButton.text.toString() == "Reports action" }
        assertEquals(View.VISIBLE, view.binding.actionButton.visibility)
        view.binding.actionButton.performClick()
        host.idle()
        val opened = host.unanswered.lastOrNull { it.action == Intent.ACTION_VIEW }
        // Only the uri's ending is checked, since the address comes from the deployment's
        // settings.
        assertTrue("asked ${host.unanswered}", opened?.data.toString().endsWith("/pages/report-issue"))
    }

    @Test
    fun aPadoqWithATileMenuShowsItsTilesAndTheMembersTileOpensItsMembers() {
        val host = openKnitting {
            // A single CYDADOR_MEMBERS tile replaces the posts with a tile menu.
            backend.BackendServer.setPadoqDetail("knitting", "tileMenu", knittingTileMenu("Our members", "CYDADOR_MEMBERS"))
        }
        val view = host.current() as CydadorViewActivity
        // Its tiles show in place of the posts.
        await(host) { runCatching { (it.find("tile_menu") as RecyclerView).childCount == 1 }.getOrDefault(false) }
        assertNotNull(view.supportFragmentManager.findFragmentByTag(CydadorTileMenuFragment::class.simpleName))
        assertNull(view.supportFragmentManager.findFragmentByTag(CydadorPostsFragment::class.simpleName))
        host.pick("tile_menu", 0)
        await(host) { it.current() is SyriTorListActivity }
        assertEquals("knitting", (host.current() as SyriTorListActivity).viewModel.personasData.value?.author)
    }
}

/** The padoq view's posts tab from the start: its search field and its action-centre button. */
@RunWith(AppRunner::class)
class PadoqViewPostsTabTest : AnnSignedUp() {

    @Test
    fun aSearchSentFromTheViewListsOnlyThePostsItNames() {
        val host = openKnitting { ann ->
            for ((title, text) in listOf("Wool swap" to "Bring some wool", "Picnic" to "Sandwiches at noon")) {
                backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
                    "{\"title\":\"$title\",\"text\":\"$text\",\"type\":\"BASIC\"}", ann)
            }
        }
        // The lambda rereads the adapter on each call, so each wait sees the current count.
        val posts = { (host.find("rv_lpv_recycler") as RecyclerView).adapter!!.itemCount }
        await(host) { runCatching { posts() == 2 }.getOrDefault(false) }
        // A search matches a post's whole text, in any case.
        host.type("search", "sandwiches at noon")
        (host.find("search") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        await(host) { posts() == 1 }
        assertEquals(1, posts())
        host.find("Picnic")
    }

    @Test
    fun theActionCentreButtonOpensThePadoqsActionCentre() {
        val host = openKnitting {
            // The SHOW_SUB_TYPE_TAB display option is what the test relies on to make the
            // action-centre button show.
            backend.BackendServer.setPadoqDetail("knitting", "displayOptions", "{\"options\":[\"SHOW_SUB_TYPE_TAB\"]}")
        }
        await(host) { runCatching { it.find("action_center_button") }.isSuccess }
        host.click("action_center_button")
        await(host) { it.current() is WelroRelActivity }
        val centre = host.current() as WelroRelActivity
        // The action centre opens on a setting keyed by the padoq's name, and that setting is
        // enabled.
        assertEquals("knitting", centre.setting.key)
        assertTrue(centre.setting.enabled)
    }

    @Test
    fun theCreateButtonWritesTheInterstitialPostAndItsPreviewShowsIt() {
        val host = openKnitting {
            backend.BackendServer.setPadoqDetail("knitting", "displayOptions", "{\"options\":[\"SHOW_SUB_TYPE_TAB\"]}")
        }
        // The button is joined with the action-centre button, which shows then.
        await(host) { runCatching { it.find("action_center_button") }.isSuccess }
        host.click("create_post_button")
        await(host) { it.current() is SynoDexActivity && runCatching { it.find("et_as_caption") }.isSuccess }
        host.type("et_as_caption", "Welcome to knitting")
        host.click("btn_as_preview")
        await(host) { it.current() is SynoDexPreviewActivity && runCatching { it.find("Welcome to knitting") }.isSuccess }
        host.find("Welcome to knitting")
    }

    @Test
    fun theBookingButtonOpensThePadoqsRooms() {
        val host = openKnitting {
            // Booking info with appointments enabled and slots of 1 to 3 hours, plus one room; the
            // test waits for the booking button to become visible.
            backend.BackendServer.setPadoqBookingInfo("knitting", "{\"appointmentsDisabled\":false,\"bookingRestrictions\":{\"slot\":" +
                "{\"minDuration\":1,\"maxDuration\":3,\"units\":\"HOURS\"},\"quantity\":[]}}")
            backend.BackendServer.addPadoqRoom("knitting", "craft-room", "Craft room")
        }
        await(host) { runCatching { it.find("booking_button").visibility == View.VISIBLE }.getOrDefault(false) }
        host.click("booking_button")
        await(host) { it.current() is com.cydador.android.features.maintenance.actions.booking.BookingActivity && runCatching { it.find("Craft room") }.isSuccess }
        host.find("Craft room")
    }

    @Test
    fun theMenuStripsCalendarTabListsThePadoqsEvent() {
        // Today at noon UTC as an Instant; its string form is ISO-8601, used as the event's start,
        // with the end one hour later.
        val start = java.time.LocalDate.now(java.time.ZoneOffset.UTC).atTime(java.time.LocalTime.NOON).toInstant(java.time.ZoneOffset.UTC)
        val host = openKnitting { ann ->
            backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Wool swap\",\"text\":" +
                "\"Bring spare wool\",\"type\":\"EVENT\",\"structuredContent\":{\"start\":\"$start\",\"end\":\"${start.plusSeconds(3600)}\"}}", ann)
        }
        // The menu strip's second entry, scrolled into view.
        await(host) { ((it.find("posts_list") as RecyclerView).adapter?.itemCount ?: 0) > 1 }
        (host.find("posts_list") as RecyclerView).scrollToPosition(1)
        host.idle()
        host.click("Padoq view tab calendar")
        val items = { runCatching { (host.find("rv_apc_items") as RecyclerView).adapter!!.itemCount }.getOrDefault(0) }
        // The calendar screen and its item count are polled together; describe() gives the host's
        // state as the failure message.
        await(host) { it.current() is com.cydador.android.features.calendar.CydadorCalendarActivity && items() > 0 }
        assertEquals(host.describe(), 1, items())
    }
}
