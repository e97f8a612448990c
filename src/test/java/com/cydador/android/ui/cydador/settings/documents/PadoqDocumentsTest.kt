/*
 * Drives a padoq's documents screen end to end through the app host. The private documents helper
 * creates the padoq and gives it a single documents tile. It then runs the caller's backend setup
 * with the account's token, walks home → My groups → the padoq → that tile, and returns the host
 * on the documents screen. Each test acts on that screen and checks the outcome in one of two
 * places: the intents the app sent outside itself, or the padoq's record read back from the
 * backend. Setup runs before navigation so the screens find its data when they first load.
 */
package com.cydador.android.ui.cydador.settings.documents

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.read
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import java.io.File
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.cydador.view.knittingTileMenu
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.token
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/** A padoq's documents, opened from its tile menu's documents tile. */
@RunWith(AppRunner::class)
class PadoqDocumentsTest : AnnSignedUp() {

    @Test
    fun theDocumentsTileListsThePadoqsDocumentsAndSheDownloadsAndOpensOne() {
        // The record is created first, with its name, size and media type; its JSON response
        // carries the address the file body must go to.
        val host = documents { ann ->
            val doc = backend.Accounts.send("POST", "cydador/knitting/doc", backend.Accounts.JSON,
                "{\"name\":\"rules.pdf\",\"size\":3,\"mediaType\":\"application/pdf\"}", ann)
            // The response's "uri" is a full address, so only the part after the server's base url
            // is kept as the path for the PUT.
            val uri = JsonParser.parseString(doc).asJsonObject.get("uri").asString
            backend.Accounts.send("PUT", uri.substringAfter(backend.BackendServer.url()), "application/pdf", "pdf", ann)
        }
        // The row exists only once the list has loaded, so the lookup is retried until it stops
        // throwing.
        await(host) { runCatching { it.find("rules.pdf") }.isSuccess }
        host.find("rules.pdf")
        // Granting the write permission up front makes the app's permission check pass, so the
        // download needs no prompt.
        shadowOf(host.current()!!.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Tapping the label raises a confirm dialog, and its positive button starts the download.
        host.click("tv_ipd_label")
        (host.dialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // Once downloaded, the row offers to open it.
        await(host) { runCatching { it.find("Post file type action open") }.isSuccess }
        // A tap on it opens the downloaded file in a viewer outside the app.
        host.click("Post file type action open")
        // unanswered holds the intents the app started that nothing handled; the last ACTION_VIEW
        // is the viewer request, and its type must match the document's media type.
        val opened = host.unanswered.lastOrNull { it.action == Intent.ACTION_VIEW }
        assertEquals("asked ${host.unanswered}", "application/pdf", opened?.type)
    }

    @Test
    fun sheUploadsADocument() {
        // A token for the same account is needed later to read the padoq back; the helper gets one
        // of its own.
        val ann = token("ann@example.com", "secret-pass1")
        val host = documents {}
        val screen = host.current()!!
        shadowOf(screen.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The tap sends the picker intent; being the newest unanswered one, it is answered by
        // receiveResult with the cached file's uri as if the picker had chosen it.
        host.click("add_document")
        // The file picker, outside the app, answers with a file.
        val file = File(screen.cacheDir, "minutes.pdf").apply { writeText("%PDF-1.4 minutes") }
        val asked = host.unanswered.last()
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Idling delivers the result, so the upload dialog exists before it is fetched.
        host.idle()
        (host.dialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // The upload completes asynchronously, so the padoq's JSON is polled for the name;
        // single() then also proves there is exactly one document.
        await(host) { "minutes.pdf" in read("cydador/knitting", ann) }
        val documents = JsonParser.parseString(read("cydador/knitting", ann)).asJsonObject.getAsJsonArray("documents")
        assertEquals("minutes.pdf", documents.single().asJsonObject.get("name").asString)
    }

    @Test
    fun theAdminDeletesADocumentFromItsSwipedRowsDeletePanel() {
        val ann = token("ann@example.com", "secret-pass1")
        val host = documents {
            backend.Accounts.send("POST", "cydador/knitting/doc", backend.Accounts.JSON,
                "{\"name\":\"rules.pdf\",\"size\":3,\"mediaType\":\"application/pdf\"}", it)
        }
        await(host) { runCatching { it.find("rules.pdf") }.isSuccess }
        // Climbing from the label to the RecyclerView's direct child yields the row itself, whose
        // top and height are in the list's coordinates.
        var row: View = host.find("rules.pdf")
        while (row.parent !is RecyclerView) row = row.parent as View
        val list = row.parent as RecyclerView
        // list.draw needs a canvas, so an offscreen bitmap the size of the list is drawn into
        // after every touch.
        val canvas = Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888))
        // Every event is placed on the row's vertical centre so the whole gesture stays on that
        // row.
        val y = row.top + row.height / 2f
        val down = SystemClock.uptimeMillis()
        var time = down
        // Each touch is followed by a frame, in which the list draws the swiped row and its panels.
        fun touch(action: Int, x: Float) {
            time += 50
            // Each call moves the clock on 50 ms; a DOWN takes its own time as down time, while
            // MOVE and UP carry the recorded down.
            val event = MotionEvent.obtain(if (action == MotionEvent.ACTION_DOWN) time else down, time, action, x, y, 0)
            list.dispatchTouchEvent(event)
            event.recycle()
            host.idle()
            list.draw(canvas)
        }
        // A finger drags the row leftwards across the list, which locks it open on its delete panel.
        for (step in 0..10) {
            // Step 0 is DOWN at x = width − 1, and steps 1–9 move left by ninths, e.g. width 1000
            // gives 666 at step 3 and 0 at step 9. At step 10 the factor is negative and is
            // clamped to 0, so the UP lands at the left edge.
            touch(if (step == 0) MotionEvent.ACTION_DOWN else if (step == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE,
                (list.width - 1) * (1f - step / 9f).coerceAtLeast(0f))
        }
        // Then taps the panel, drawn at the row's right end.
        touch(MotionEvent.ACTION_DOWN, list.width - 40f)
        touch(MotionEvent.ACTION_UP, list.width - 40f)
        // The delete reaches the backend asynchronously, so the padoq's JSON is polled until the
        // name is gone.
        await(host) { "rules.pdf" !in read("cydador/knitting", ann) }
        assertFalse("rules.pdf" in read("cydador/knitting", ann))
    }

    /** Ann's padoq Knitting, whose deployment gives it a documents tile, opened from My groups; the tile tapped. */
    private fun documents(setUp: (String?) -> Unit): AppHost {
        // The helper fetches the token itself and hands it to setUp, so callers' setup can post as
        // the account.
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        // The tileMenu detail is replaced before the padoq opens: one tile whose action type is
        // CYDADOR_DOCUMENTS.
        backend.BackendServer.setPadoqDetail("knitting", "tileMenu", knittingTileMenu("Our documents", "CYDADOR_DOCUMENTS"))
        setUp(ann)
        val host = home()
        host.click("My groups")
        await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Knitting") }.isSuccess }
        host.click("Knitting")
        // The tile list counts as ready at exactly one child; runCatching covers the lookup or
        // cast failing before the list exists.
        await(host) { it.current() is CydadorViewActivity && runCatching { (it.find("tile_menu") as RecyclerView).childCount == 1 }.getOrDefault(false) }
        // Position 0 is the only tile, the documents one.
        host.pick("tile_menu", 0)
        await(host) { it.current() is CydadorDocumentsActivity }
        assertEquals(CydadorDocumentsActivity::class.java, host.current()!!.javaClass)
        return host
    }
}
