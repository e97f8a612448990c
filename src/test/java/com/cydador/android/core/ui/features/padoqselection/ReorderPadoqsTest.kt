/*
 * Checks the reorder mode of My groups end to end for Ann. Two padoqs are made through the back
 * end, the list is opened from home, and the order of the first two rows as drawn is recorded.
 * Between two taps on the reorder button, the list's touch-helper callback moves the first row
 * onto the second. The test then polls the back end's current user until cydadorViewOrder holds
 * two keys and expects the recorded order reversed.
 */
package com.cydador.android.core.ui.features.padoqselection

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.ui.main.me.account.AnnSignedUp
import selection.SelectionAdapter
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.currentUser
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.token
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner

/** My groups from the start: in reorder mode she drags one padoq onto the other, and the new order reaches her profile. */
@RunWith(AppRunner::class)
class ReorderPadoqsTest : AnnSignedUp() {

    @Test
    fun sheDragsHerFirstPadoqOntoTheSecondAndTheNewOrderReachesTheReplacement() {
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        createPadoq("walkers", "Walkers", ann)
        val host = home()
        host.click("My groups")
        // Looked up again on every call, so later steps do not hold an old view.
        val list = { host.find("rv_psa_recycler") as RecyclerView }
        // Waits for the screen, at least two drawn rows, and both titles findable before reading
        // the order.
        await(host) { it.current() is CydadorSelectionActivity && list().childCount >= 2 && runCatching { it.find("Knitting"); it.find("Walkers") }.isSuccess }
        // Titles of rows 0 and 1 as drawn; a row showing neither title gives null.
        val shown = (0 until 2).map { titleOf(list().getChildAt(it)) }
        // The first tap turns reorder mode on; the test waits for the saved order only after the
        // second tap below.
        host.click("ib_psa_reorder")
        host.idle()
        // The first row dragged onto the second, as the list's touch helper moves it when a finger does.
        val helper = (list().adapter as SelectionAdapter).itemTouchHelper
        // The callback is read by reflection from ItemTouchHelper's private field.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Row 0 is the source and row 1 the target, with no touch events involved.
        callback.onMove(list(), list().getChildViewHolder(list().getChildAt(0)), list().getChildViewHolder(list().getChildAt(1)))
        host.idle()
        host.click("ib_psa_reorder")
        // Polls until the stored order has two entries, so the comparison below never sees a
        // half-saved list.
        await(host) { currentUser("secret-pass1").get("cydadorViewOrder")?.asJsonArray?.size() == 2 }
        val keys = mapOf("Knitting" to "knitting", "Walkers" to "walkers")
        // Shown as Knitting then Walkers, the expected keys are walkers then knitting; take(2)
        // ignores any later entries.
        assertEquals(shown.reversed().map { keys[it] },
            currentUser("secret-pass1").getAsJsonArray("cydadorViewOrder").take(2).map { it.asString })
    }

    /**
     * Returns the first of the two titles that the row shows in a TextView, or null when it shows
     * neither.
     */
    private fun titleOf(row: View): String? = listOf("Knitting", "Walkers").firstOrNull { title ->
        val found = ArrayList<View>()
        row.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT)
        found.any { it is TextView }
    }
}
