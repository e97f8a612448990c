/*
 * Checks that each app-wide tile type put on the tile home opens its screen. tapTileOpens adds a
 * tile titled "App tile" with the given type and an empty config, opens home, taps it and waits
 * for an instance of the expected activity; each one-line test pairs a type string with its
 * activity. The APP_INVITE test differs: the tap offers a chooser, and the test unwraps the intent
 * being shared.
 */
package com.cydador.android.ui.tile

import android.app.Activity
import android.content.Intent
import com.cydador.android.ui.main.explore.ExploreActivity
import com.cydador.android.ui.main.me.MeActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.faqs.AccountFaqsActivity
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.membership.MembershipActivity
import com.cydador.android.ui.main.me.account.privacy.AccountPrivacyPolicyActivity
import com.cydador.android.ui.main.me.account.terms.AccountTermsAndConditionsActivity
import com.cydador.android.ui.padoqprofile.sendmessage.SendMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner

/** The app-wide tiles that a deployment puts on the tile home (`BackendServer.addHomeTile`), each opening its screen. */
@RunWith(AppRunner::class)
class HomeAppTilesTest : AnnSignedUp() {

    /** The tile home with a tile of that type, tapped, opens the screen. */
    private fun tapTileOpens(type: String, screen: Class<out Activity>) {
        // Every tile gets the same title so the click below works for every type; the config "{}"
        // means these types need no parameters.
        backend.BackendServer.addHomeTile("App tile", type, "{}")
        val host = home()
        host.click("App tile")
        await(host) { screen.isInstance(it.current()) }
        // The explicit assertion names the activity on top, so a tap that led elsewhere fails with
        // that activity in the message.
        assertTrue("on ${host.current()}", screen.isInstance(host.current()))
    }

    @Test
    fun theProfileTileOpensHerProfile() = tapTileOpens("USER_PROFILE", MeActivity::class.java)

    @Test
    fun theFaqTileOpensTheFaqs() = tapTileOpens("FAQ", AccountFaqsActivity::class.java)

    @Test
    fun theTermsTileOpensTheTerms() = tapTileOpens("TERMS_CONDITIONS", AccountTermsAndConditionsActivity::class.java)

    @Test
    fun thePrivacyTileOpensThePrivacyPolicy() = tapTileOpens("PRIVACY_POLICY", AccountPrivacyPolicyActivity::class.java)

    @Test
    fun theFeedbackTileOpensTheFeedbackMessage() = tapTileOpens("FEEDBACK", SendMessageActivity::class.java)

    @Test
    fun theMembershipTileOpensHerMembershipCard() = tapTileOpens("CYDADOR_MEMBERSHIP", MembershipActivity::class.java)

    @Test
    fun theSearchTileOpensExplore() = tapTileOpens("SEARCH", ExploreActivity::class.java)

    /** The app-invite tile makes the app's invite link (the link service's stand-in) and offers it to share. */
    @Test
    fun theAppInviteTileSharesTheAppsInviteLink() {
        backend.BackendServer.addHomeTile("App tile", "APP_INVITE", "{}")
        val host = home()
        host.click("App tile")
        // A chooser shows up in host.unanswered, so the test waits for an intent there with
        // ACTION_CHOOSER.
        await(host) { it.unanswered.any { intent -> intent.action == Intent.ACTION_CHOOSER } }
        // The chooser carries the actual share as its EXTRA_INTENT.
        val shared = host.unanswered.first { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        // Only the link's scheme is checked; orEmpty turns a missing text into "" so the assertion
        // fails with that text rather than throwing.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).orEmpty(), shared.getStringExtra(Intent.EXTRA_TEXT).orEmpty().startsWith("http"))
    }
}
