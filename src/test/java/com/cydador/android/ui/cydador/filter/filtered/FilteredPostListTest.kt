package com.cydador.android.ui.cydador.filter.filtered

import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.pickPadoq
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.ui.cydador.filter.FilterPostModeActivity
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.cydador.view.knittingTileMenu
import com.cydador.android.ui.cydador.view.openKnitting
import com.cydador.android.ui.main.me.account.token
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner
import com.cydador.android.ui.padoqprofile.post.PostPreviewActivity

/** The filtered posts list: a member opens her padoq's posts of one type. */
@RunWith(AppRunner::class)
class FilteredPostListTest : AnnSignedUp() {

    /** Her padoq's tile menu (as its deployment sets it) has a tile for its events: it lists only the padoq's events. */
    @Test
    fun typeListShowsOnlyHerPadoqsPostsOfThatType() {
        val host = openKnitting { ann ->
            backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Wool swap\",\"text\":\"Bring spare yarn\"}", ann)
            backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Yarn fair\",\"text\":\"Saturday\",\"type\":\"EVENT\"}", ann)
            backend.BackendServer.setPadoqDetail("knitting", "tileMenu", knittingTileMenu("Our events", "CYDADOR_FEED", "{\"postType\":\"EVENT\"}"))
        }
        await(host) { runCatching { (it.find("tile_menu") as RecyclerView).childCount == 1 }.getOrDefault(false) }
        host.pick("tile_menu", 0)
        await(host) { it.current() is FilteredPostListActivity && runCatching { it.find("Yarn fair") }.isSuccess }
        host.find("Yarn fair")
        assertTrue("a BASIC post listed", runCatching { host.find("Wool swap") }.isFailure)
    }

    /** Her padoq Knitting with a post Wool swap (#wool) and a second post Yarn fair of [type]; the post filters of its view. */
    private fun knittingFilters(ann: String?, type: String): start.AppHost {
        createPadoq("knitting", "Knitting", ann)
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Wool swap\",\"text\":\"Bring some #wool\"}", ann)
        backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON, "{\"title\":\"Yarn fair\",\"text\":\"Saturday\",\"type\":\"$type\"}", ann)
        val host = home()
        host.click("My groups")
        await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Knitting") }.isSuccess }
        pickPadoq(host, "Knitting")
        // The padoq view's menu strip: its first tab, the categories, opens the post filters on the hashtags.
        await(host) { it.current() is CydadorViewActivity && runCatching { it.find("Padoq view tab categories") }.isSuccess }
        host.click("Padoq view tab categories")
        await(host) { it.current() is FilterPostModeActivity && runCatching { it.find("et_fhl_add") }.isSuccess }
        return host
    }

    @Test
    fun theAdminAddsAHashtagOnThePadoqViewsCategoriesTabAndItListsItsPosts() {
        val ann = token("ann@example.com", "secret-pass1")
        val host = knittingFilters(ann, "BASIC")
        host.type("et_fhl_add", "wool")
        host.click("ib_fhl_add")
        await(host) { "wool" in read("cydador/knitting", ann) && runCatching { it.find("rv_fhl_recycler/wool") }.isSuccess }
        assertTrue(read("cydador/knitting", ann), "\"wool\"" in read("cydador/knitting", ann))
        host.click("rv_fhl_recycler/wool")
        await(host) { it.current() is FilteredPostListActivity && runCatching { it.find("Wool swap") }.isSuccess }
        host.find("Wool swap")
        assertTrue("a post without the hashtag listed", runCatching { host.find("Yarn fair") }.isFailure)
    }

    /** Her padoq allows post tags (as the replacement's padoqs do): its post filters offer the post modes too, whose events mode lists its events only. */
    @Test
    fun thePostModesPageListsThePadoqsEvents() {
        val host = knittingFilters(token("ann@example.com", "secret-pass1"), "EVENT")
        host.click("Post filter tab feeds")
        await(host) { runCatching { (it.find("rv_fff_recycler") as RecyclerView).adapter!!.itemCount > 5 }.getOrDefault(false) }
        // The sixth mode, her padoq's events.
        host.pick("rv_fff_recycler", 5)
        await(host) { it.current() is FilteredPostListActivity && runCatching { it.find("Yarn fair") }.isSuccess }
        host.find("Yarn fair")
        assertTrue("a BASIC post listed", runCatching { host.find("Wool swap") }.isFailure)
    }

    /**
     * Her padoq's tile menu has a tile for the events of another padoq she is in (its cydadorName): the tile checks her
     * membership there first, then lists only that padoq's events.
     */
    @Test
    fun aTileNamingAnotherOfHerPadoqsListsItsPostsOfThatType() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        val bob = token("bob@example.com", "secret-pass2")
        createPadoq("walkers", "Walkers", bob)
        backend.Accounts.send("POST", "cydador/walkers/post", backend.Accounts.JSON, "{\"title\":\"Ridge walk\",\"text\":\"Sunday at nine\"}", bob)
        backend.Accounts.send("POST", "cydador/walkers/post", backend.Accounts.JSON, "{\"title\":\"Moor trek\",\"text\":\"Saturday\",\"type\":\"EVENT\"}", bob)
        val host = openKnitting { ann ->
            backend.Accounts.send("POST", "cydador/walkers/persona", backend.Accounts.JSON, "{}", ann)
            backend.BackendServer.setPadoqDetail("knitting", "tileMenu", knittingTileMenu("Walks", "CYDADOR_FEED", "{\"postType\":\"EVENT\",\"cydadorName\":\"walkers\"}"))
        }
        await(host) { runCatching { (it.find("tile_menu") as RecyclerView).childCount == 1 }.getOrDefault(false) }
        host.pick("tile_menu", 0)
        await(host) { it.current() is FilteredPostListActivity && runCatching { it.find("Moor trek") }.isSuccess }
        host.find("Moor trek")
        assertTrue("a BASIC post listed", runCatching { host.find("Ridge walk") }.isFailure)
    }

    /** A home tile (as the deployment sets it) for the posts with a hashtag of a public padoq she is not in (its cydadorName). */
    @Test
    fun aVisitorsListOpensAPostInThePreview() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        val bob = token("bob@example.com", "secret-pass2")
        createPadoq("walkers", "Walkers", bob)
        backend.Accounts.send("POST", "cydador/walkers/post", backend.Accounts.JSON, "{\"title\":\"Ridge walk\",\"text\":\"Sunday at nine #hills\"}", bob)
        backend.BackendServer.addHomeTile("Hill walks", "CYDADOR_TAG", "{\"cydadorName\":\"walkers\",\"tagName\":\"hills\"}")
        val host = home()
        host.click("Hill walks")
        // Ann is not in Walkers: the list is the padoq's preview, and a post tapped opens the post preview.
        await(host) { it.current() is FilteredPostListActivity && runCatching { it.find("Ridge walk") }.isSuccess }
        host.click("Ridge walk")
        // The preview loads the post from its padoq: its text shows.
        await(host) { it.current() is PostPreviewActivity && runCatching { it.find("Sunday at nine") }.isSuccess }
        host.find("Sunday at nine")
    }
}
