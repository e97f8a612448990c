/*
 * Checks that each home tile type opens its matching padoq screen when tapped. Every test starts
 * from the padoq made in the @Before method, seeds any backend data the target screen should show,
 * adds a tile whose JSON names that padoq, opens home and clicks the tile by its label. It then
 * awaits the expected activity and, where there is one, a seeded text. find throws when no visible
 * view matches, so each await predicate wraps it in runCatching to get a boolean.
 */
package com.cydador.android.ui.tile

import com.cydador.android.features.maintenance.actions.booking.BookingActivity
import com.cydador.android.features.maintenance.welrorel.WelroRelActivity
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListActivity
import com.cydador.android.ui.cydador.filter.FilterPostModeActivity
import com.cydador.android.ui.cydador.settings.documents.CydadorDocumentsActivity
import com.cydador.android.ui.cydador.settings.invite.CydadorInviteMembersActivity
import com.cydador.android.ui.cydador.settings.members.SyriTorListActivity
import com.cydador.android.ui.cydador.settings.requiredinfo.CydadorRequiredInfoSettingsActivity
import com.cydador.android.ui.cydador.settings.yourprofile.CydadorDraneLioSettingsActivity
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.token
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/** The padoq tiles that a deployment puts on the tile home (`BackendServer.addHomeTile`), each naming her padoq. */
@RunWith(AppRunner::class)
class HomeTilesTest : AnnSignedUp() {

    /**
     * Runs before each test, so the padoq that every tile's JSON names as cydadorName ("knitting")
     * exists before any tile is added.
     */
    @Before
    fun herPadoq() {
        createPadoq("knitting", "Knitting", token("ann@example.com", "secret-pass1"))
    }

    /** The tile home with the tile of that type for her padoq, tapped. */
    private fun tapTile(type: String): AppHost {
        // The label is what click matches later, and the JSON's cydadorName is the same name the
        // @Before method created.
        backend.BackendServer.addHomeTile("Knitting tile", type, "{\"cydadorName\":\"knitting\"}")
        val host = home()
        // click finds the view whose whole text is the label, hands the click to its nearest
        // clickable ancestor and idles, so the activity the tile starts is on the host's stack.
        host.click("Knitting tile")
        return host
    }

    @Test
    fun theFeedTileOpensThePadoqsView() {
        val host = tapTile("CYDADOR_FEED")
        // The activity check matters: find also matches part of a text in any case, so "Knitting"
        // alone would already match the home's "Knitting tile" label.
        await(host) { it.current() is CydadorViewActivity && runCatching { it.find("Knitting") }.isSuccess }
        // Looks the text up again outside the wait, so a miss fails here with find's message
        // describing the current screen.
        host.find("Knitting")
    }

    @Test
    fun theDocumentsTileListsThePadoqsDocuments() {
        // Seeds one document with the same token before the tile is tapped, giving the documents
        // screen a "Patterns.pdf" entry to list.
        backend.Accounts.send("POST", "cydador/knitting/doc", backend.Accounts.JSON,
            "{\"name\":\"Patterns.pdf\",\"mediaType\":\"application/pdf\",\"size\":2048}", token("ann@example.com", "secret-pass1"))
        val host = tapTile("CYDADOR_DOCS")
        await(host) { it.current() is CydadorDocumentsActivity && runCatching { it.find("Patterns.pdf") }.isSuccess }
        host.find("Patterns.pdf")
    }

    @Test
    fun theMembersTileListsThePadoqsMembers() {
        val host = tapTile("CYDADOR_MEMBERS")
        await(host) { it.current() is SyriTorListActivity && runCatching { it.find("ann") }.isSuccess }
        host.find("ann")
    }

    @Test
    fun theInviteTileOpensThePadoqsInvite() {
        val host = tapTile("INVITE")
        await(host) { it.current() is CydadorInviteMembersActivity }
        // No seeded text is expected on this screen, so only the activity type is asserted; the
        // message names the actual top activity.
        assertTrue("on ${host.current()}", host.current() is CydadorInviteMembersActivity)
    }

    @Test
    fun thePersonaTileOpensHerPersonaThere() {
        val host = tapTile("PERSONA")
        await(host) { it.current() is CydadorDraneLioSettingsActivity && runCatching { it.find("ann") }.isSuccess }
        host.find("ann")
    }

    @Test
    fun theRequiredInfoTileOpensThePadoqsQuestions() {
        // PATCHes the padoq directly over HTTP with one required-info item labelled "Your needle
        // size?". The response is closed without being read.
        OkHttpClient().newCall(Request.Builder().url(backend.BackendServer.url() + "cydador/knitting")
            .header("Authorization", "Bearer " + token("ann@example.com", "secret-pass1"))
            .patch("""{"personaDetailsSchema":{"requiredInfo":[{"type":"InfoItem","id":"size","label":"Your needle size?"}]}}"""
                .toRequestBody(backend.Accounts.JSON.toMediaType())).build()).execute().close()
        val host = tapTile("REQUIRED_INFO")
        await(host) { it.current() is CydadorRequiredInfoSettingsActivity && runCatching { it.find("Your needle size?") }.isSuccess }
        host.find("Your needle size?")
    }

    @Test
    fun thePostsFilterTileOpensThePadoqsFilters() {
        val host = tapTile("CYDADOR_POSTS_FILTER")
        await(host) { it.current() is FilterPostModeActivity }
        assertTrue("on ${host.current()}", host.current() is FilterPostModeActivity)
    }

    @Test
    fun theUtilitiesTileOpensThePadoqsActionCentre() {
        val host = tapTile("CYDADOR_UTILITIES")
        await(host) { it.current() is WelroRelActivity }
        assertTrue("on ${host.current()}", host.current() is WelroRelActivity)
    }
}

/** More of a deployment's padoq tiles on the home: its posts with a hashtag, and its bookings. */
@RunWith(AppRunner::class)
class HomeMorePadoqTilesTest : AnnSignedUp() {

    @Before
    fun herPadoq() {
        createPadoq("knitting", "Knitting", token("ann@example.com", "secret-pass1"))
    }

    @Test
    fun theTagTileListsThePadoqsPostsWithTheHashtag() {
        val ann = token("ann@example.com", "secret-pass1")
        // Two posts, only the first with "#wool" in its text, so the tag tile must list one and
        // leave out the other.
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Wool swap\",\"text\":\"Bring some #wool\"}", ann)
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Yarn fair\",\"text\":\"Saturday\"}", ann)
        // The tile's config adds tagName "wool", given without the "#", beside the padoq's name.
        backend.BackendServer.addHomeTile("Wool posts", "CYDADOR_TAG", "{\"cydadorName\":\"knitting\",\"tagName\":\"wool\"}")
        val host = home()
        host.click("Wool posts")
        await(host) { it.current() is FilteredPostListActivity && runCatching { it.find("Wool swap") }.isSuccess }
        host.find("Wool swap")
        // Runs after the wait has seen "Wool swap", so the list has loaded. A failing find for
        // "Yarn fair" then means no visible view holds that text, even in part.
        assertTrue("a post without the hashtag listed", runCatching { host.find("Yarn fair") }.isFailure)
    }

    @Test
    fun theBookingsTileOpensThePadoqsRooms() {
        // Enables appointments with slots of 1 to 3 HOURS and no quantity limits, then adds one
        // room whose title the booking screen is expected to show.
        backend.BackendServer.setPadoqBookingInfo("knitting", "{\"appointmentsDisabled\":false,\"bookingRestrictions\":{\"slot\":" +
                "{\"minDuration\":1,\"maxDuration\":3,\"units\":\"HOURS\"},\"quantity\":[]}}")
        backend.BackendServer.addPadoqRoom("knitting", "craft-room", "Craft room")
        backend.BackendServer.addHomeTile("Knitting rooms", "CYDADOR_BOOKINGS", "{\"cydadorName\":\"knitting\"}")
        val host = home()
        host.click("Knitting rooms")
        await(host) { it.current() is BookingActivity && runCatching { it.find("Craft room") }.isSuccess }
        host.find("Craft room")
    }
}
