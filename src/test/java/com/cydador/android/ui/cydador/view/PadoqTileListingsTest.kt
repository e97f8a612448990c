/*
 * Tests both forms of an EXPLORE tile in the padoq view. Params that list padoq names open
 * PadoqsByIdsActivity, and params that name a category open PadoqsByCategoryActivity. Each test
 * uses openKnitting: setup creates a second padoq and installs a one-tile menu, and the test then
 * picks the tile and waits until the Chess padoq is listed.
 */
package com.cydador.android.ui.cydador.view

import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.padoqs.category.PadoqsByCategoryActivity
import com.cydador.android.ui.padoqs.ids.PadoqsByIdsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner
import com.cydador.android.ui.main.me.account.AnnSignedUp

/** The padoq view's tile menu from the start: an explore tile opens the list of the padoqs it names or of its category's padoqs. */
@RunWith(AppRunner::class)
class PadoqTileListingsTest : AnnSignedUp() {

    @Test
    fun anExploreTileNamingPadoqsOpensTheirList() {
        // The second padoq must exist before the tile names it, so it is created inside the setup.
        val host = openKnitting { ann ->
            createPadoq("chess", "Chess", ann)
            backend.BackendServer.setPadoqDetail("knitting", "tileMenu", knittingTileMenu("Our clubs", "EXPLORE", "{\"padoqs\":[\"knitting\",\"chess\"]}"))
        }
        await(host) { runCatching { (it.find("tile_menu") as RecyclerView).childCount == 1 }.getOrDefault(false) }
        host.pick("tile_menu", 0)
        // The new activity and its row are awaited together, since the list loads after the screen
        // opens.
        await(host) { it.current() is PadoqsByIdsActivity && runCatching { it.find("Chess") }.isSuccess }
        assertTrue(host.current() is PadoqsByIdsActivity)
        host.find("Chess")
    }

    @Test
    fun anExploreTileWithACategoryOpensItsPadoqs() {
        // The padoq is created by a direct POST so it can carry the Sport category that the tile's
        // cydadorCategory names.
        val host = openKnitting { ann ->
            backend.Accounts.send("POST", "cydador", backend.Accounts.JSON, "{\"name\":\"chess\",\"title\":\"Chess\"," +
                "\"privacyLevel\":\"PUBLIC\",\"colour\":\"RED\",\"categories\":[\"Sport\"]," +
                "\"subcategories\":[{\"category\":\"Sport\",\"subcategories\":[\"board games\"]}]}", ann)
            backend.BackendServer.setPadoqDetail("knitting", "tileMenu", knittingTileMenu("Sport", "EXPLORE", "{\"cydadorCategory\":\"Sport\"}"))
        }
        await(host) { runCatching { (it.find("tile_menu") as RecyclerView).childCount == 1 }.getOrDefault(false) }
        host.pick("tile_menu", 0)
        // The category list loads after the screen opens, so the wait also needs the Chess row to
        // appear.
        await(host) { it.current() is PadoqsByCategoryActivity && runCatching { it.find("Chess") }.isSuccess }
        assertTrue(host.current() is PadoqsByCategoryActivity)
        host.find("Chess")
    }
}
