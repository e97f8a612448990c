/*
 * Checks that tapping an option's voter picture in a vote post's details opens
 * VoteSummaryVotersActivity listing that option's voters. The test builds a VOTE post with
 * showVoters true and two choices, has three members join the padoq and answer, then opens the
 * details and follows the Saturday row.
 */
package com.cydador.android.ui.posts.details.vote

import android.view.View
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.posts.details.openDetails
import com.google.gson.JsonParser
import com.vitastudent.my.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner

/** The voters of a vote post's option, opened from the option's voters in her post's details. */
@RunWith(AppRunner::class)
class VoteSummaryVotersTest : AnnSignedUp() {

    /** Cleo and Bob voted Saturday, Dan Sunday: Saturday's voters are Cleo and Bob, by name. */
    @Test
    fun anOptionsVotersAreListedByName() {
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("knitting", "Knitting", ann)
        // showVoters is true, and the choice item's label is repeated in each answer so a reply
        // names the same question.
        val post = JsonParser.parseString(backend.Accounts.send("POST", "cydador/knitting/post", backend.Accounts.JSON,
            "{\"title\":\"Meeting day\",\"type\":\"VOTE\",\"structuredContent\":{\"type\":\"VotePayload\",\"showVoters\":true," +
            "\"option\":{\"type\":\"ChoiceInfoItem\",\"label\":\"Which day?\",\"options\":[\"Saturday\",\"Sunday\"]}}}", ann)).asJsonObject
        for ((name, day) in listOf("cleo" to "Saturday", "bob" to "Saturday", "dan" to "Sunday")) {
            backend.Accounts.signUp("$name@example.com", name, "secret-pass2")
            val voter = token("$name@example.com", "secret-pass2")
            backend.Accounts.send("POST", "cydador/knitting/persona", backend.Accounts.JSON, "{}", voter)
            // A vote is a reply of type VOTE_RS whose answer is one of the post's option strings.
            backend.Accounts.send("POST", "cydador/knitting/post/${post.get("id").asString}/version/${post.get("version").asInt}/reply",
                backend.Accounts.JSON, "{\"type\":\"VOTE_RS\",\"structuredContent\":{\"type\":\"VOTE\",\"option\":{\"type\":" +
                "\"ChoiceInfoItem\",\"label\":\"Which day?\",\"answer\":\"$day\"}}}", voter)
        }
        val host = openDetails("Meeting day")
        // The voter picture sits beside the option text under the same parent; runCatching keeps
        // the poll going while "Saturday" is not on screen yet, and the picture must be visible
        // before it can be clicked.
        await(host) { runCatching { it.find("Saturday") }.isSuccess &&
            (it.find("Saturday").parent as View).findViewById<View>(R.id.voter_image)!!.visibility == View.VISIBLE }
        (host.find("Saturday").parent as View).findViewById<View>(R.id.voter_image)!!.performClick()
        host.idle()
        // Waits for both Saturday voters in the adapter and for bob's row to be drawn, so dan, the
        // Sunday voter, would push the count to three if options were mixed.
        await(host) { (it.current() as? VoteSummaryVotersActivity)?.voters?.items()?.size == 2 && runCatching { it.find("bob") }.isSuccess }
        val screen = host.current() as VoteSummaryVotersActivity
        // The expected order is the order in which the loop cast the Saturday votes.
        assertEquals(listOf("cleo", "bob"), screen.voters.items().map { it.model.title })
        host.find("cleo")
    }
}
