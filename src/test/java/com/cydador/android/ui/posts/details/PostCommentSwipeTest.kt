/*
 * Drives the post details screen with a real sequence of touch events to check the swipe actions
 * on a comment row. The @Before step creates her padoq, a basic post and one comment on the
 * backend, and keeps the post's reply path in replies. swipedComment then goes from the home
 * screen through My groups to the post's details and drags the comment's row left until its delete
 * button appears. Each test starts from that swiped row: one taps delete and waits until the
 * backend's replies no longer hold the comment; the other taps report and waits for the success
 * toast before checking the backend's report count.
 */
package com.cydador.android.ui.posts.details

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.pickPadoq
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.posts.PostView
import com.google.gson.JsonParser
import com.vitastudent.my.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import start.AppHost
import start.AppRunner

/** A comment under a post's details, swiped left as a finger does, offers delete and report. */
@RunWith(AppRunner::class)
class PostCommentSwipeTest : AnnSignedUp() {
    private var ann: String? = null
    private lateinit var replies: String

    @Before
    fun herPadoqWithHerComment() {
        ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        val post = JsonParser.parseString(backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Wool swap\",\"text\":\"Bring some wool\",\"type\":\"BASIC\"}", ann)).asJsonObject
        replies = "cydador/knitting/post/${post.get("id").asString}/version/1/reply"
        backend.Accounts.send("POST", replies, backend.Accounts.JSON, "{\"text\":\"Nice wool\"}", ann)
    }

    /** From My groups, her padoq's posts tab, the post's card tapped: its details list her comment, swiped left. */
    private fun swipedComment(): AppHost {
        val host = home()
        host.click("My groups")
        await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Knitting") }.isSuccess }
        pickPadoq(host, "Knitting")
        await(host) { runCatching { it.find("Wool swap") }.isSuccess }
        var card: View = host.find("Wool swap")
        // Climb from the title's text view to its enclosing PostView card, the view that takes the
        // click; if no PostView encloses it, the cast fails once a parent is not a View.
        while (card !is PostView) card = card.parent as View
        card.performClick()
        await(host) { it.settle(); it.current() is PostDetailsActivity && runCatching { it.find("Nice wool") }.isSuccess }
        var row: View = host.find("Nice wool")
        // Climb until the parent is the RecyclerView, so row is the whole list item and its top
        // and height are in the list's coordinates.
        while (row.parent !is RecyclerView) row = row.parent as View
        val list = row.parent as RecyclerView
        // Touching at the row's vertical middle keeps every event on that row.
        val y = row.top + row.height / 2f
        val down = SystemClock.uptimeMillis()
        // Down near the row's right edge, then a slow drag leftwards across most of the list, then up.
        for (step in 0..10) {
            val action = if (step == 0) MotionEvent.ACTION_DOWN else if (step == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            // Example: x starts at 0.9 of the list width and drops by 0.08 per step, reaching 0.1
            // at step 10. That is a leftward drag over 80% of the width, spread over 500 ms of
            // event time, with every event sharing the same down time.
            val event = MotionEvent.obtain(down, down + 50L * step, action, list.width * (0.9f - 0.08f * step), y, 0)
            list.dispatchTouchEvent(event)
            // Each obtained event goes back to MotionEvent's pool once it has been dispatched.
            event.recycle()
        }
        // Settle on each poll until the delete button can be found, which shows that the swipe
        // took effect.
        await(host) { it.settle(); runCatching { it.find("ib_ipc_delete") }.isSuccess }
        return host
    }

    @Test
    fun sheDeletesHerCommentBySwipingItsRow() {
        val host = swipedComment()
        host.click("ib_ipc_delete")
        // The delete reaches the backend asynchronously, so the wait polls the backend's replies
        // rather than the screen.
        await(host) { !read(replies, ann).contains("Nice wool") }
        assertFalse(read(replies, ann).contains("Nice wool"))
    }

    @Test
    fun sheReportsACommentBySwipingItsRow() {
        val host = swipedComment()
        host.click("ib_ipc_report")
        // Report success shows only as a toast: wait until Robolectric's latest toast text equals
        // the success string, then check that the backend counted one report.
        await(host) { ShadowToast.getTextOfLatestToast() == host.current()!!.getString(R.string.post_comments_report_successful) }
        assertTrue(read(replies, ann).contains("\"reports\":1"))
    }
}
