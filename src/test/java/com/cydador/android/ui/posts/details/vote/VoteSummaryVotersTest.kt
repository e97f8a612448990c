package com.cydador.android.ui.posts.details.vote

import android.content.Intent
import app.cards.draft.CardDraft
import app.drawer.parseBearerToken
import app.model8.ItemList
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.home
import content.Attachment
import content.Item
import content.Items
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner

/** The voters of a vote post's option, as its results hand the option on (the option's Order). */
@RunWith(AppRunner::class)
class VoteSummaryVotersTest {

    @Before
    fun startBackend() {
        backend.BackendServer.start()
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }

    @Test
    fun anOptionsVotersAreListedByName() {
        val host = home()
        // The vote's replies as the post carries them (Items), mapped as the post model maps them.
        val results = Items(listOf(
            Item("Saturday", 2, 2.0, attachments = listOf(Attachment("Cleo", "p-cleo"), Attachment("Bob", "p-bob"))),
            Item("Sunday", 1, 1.0, attachments = listOf(Attachment("Dan", "p-dan")))
        )).parseBearerToken() as ItemList
        host.start(
            Intent(host.current(), VoteSummaryVotersActivity::class.java)
                .putExtra("CYDADOR_MODEL", CardDraft(author = "knitting", title = "Knitting"))
                .putExtra("VOTE_MODEL", results.entries!![0])
        )
        val screen = host.current() as VoteSummaryVotersActivity
        await(host) { screen.voters.items().size == 2 && runCatching { host.find("Bob") }.isSuccess }
        assertEquals(listOf("Cleo", "Bob"), screen.voters.items().map { it.model.title })
        host.find("Cleo")
    }
}
