package app.posts.actions

import android.os.Looper
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebView
import backend.Accounts
import backend.BackendServer
import app.match.MatchesFragment
import app.match.MatchesViewModel
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.main.MainTabActivity
import com.cydador.android.ui.main.homefeed.createpadoqprompt.CreateCydadorPromptActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.pay.confirmation.PaymentConfirmationActivity
import com.cydador.android.ui.pay.globalpayments.GlobalPaymentsActivity
import com.cydador.android.ui.posts.PostView
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.cydador.android.ui.posts.media.payment.PostDisplayPaymentSummaryItemView
import com.google.gson.JsonParser
import com.vitastudent.my.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.AppRunner
import java.time.Duration

/** A padoq's payment request, paid from its card on the padoq's card payment page (its provider's hosted page). */
@RunWith(AppRunner::class)
class PaymentRequestCardTest : AnnSignedUp() {

    @Before
    fun signUpBob() {
        Accounts.signUp("bob@example.com", "bob", "secret-pass2")
    }

    /** The page declines her card (nothing is paid); once the test's own call has payments taken, her payment goes through. */
    @Test
    fun herPaymentRequestIsPaidFromItsCardOnThePadoqsCardPage() {
        val ann = walkersAsksHerForHillFees()
        val host = home()
        host.click("My groups")
        await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Walkers") }.isSuccess }
        host.click("Walkers")
        await(host) { runCatching { it.find("Hill fees") }.isSuccess }
        payHillFeesOnTheCardPage(host)
        await(host) { it.dialog() != null && runCatching { it.find("Global payment declined") }.isSuccess }
        host.find("Global payment declined")
        host.click("OK")
        await(host) { it.current() is PaymentConfirmationActivity }
        BackendServer.takePayments()
        // Its pay button takes one tap in 800 ms: the clock runs on before she taps it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("pay_button")
        playTheBrowser(host)
        // The payment is sent; the app then finds its reply among the post's replies (by the sent reply's id).
        val sent = "Your payment was sent."
        await(host) { it.current() is PaymentConfirmationActivity && runCatching { it.find(sent) }.isSuccess }
        host.find(sent)
        val requests = read("current-user/payment-request", ann)
        assertTrue(requests, requests.contains("PAID"))
    }

    /**
     * The tab home (a deployment with no member menu): she opens Walkers from My padoqs (its details, with its provider,
     * are stored), then the matches tab, which syncs her padoq list again; the home feed's card still pays on the card page.
     */
    @Test
    fun herPadoqsProviderOutlastsTheMatchesTabsSyncOfHerPadoqs() {
        System.setProperty("backend.memberMenu", "false")
        try {
            walkersAsksHerForHillFees()
            val host = AppHost()
            host.launch()
            host.click("psgb_aos_login")
            host.type("email_input", "ann@example.com")
            host.type("password_input", "secret-pass1")
            host.click("submit_button")
            await(host) { it.current() is CreateCydadorPromptActivity }
            host.click("occp_skip")
            val activity = host.current() as MainTabActivity
            val nav = activity.findViewById<BottomNavigationView>(R.id.bnv_ma_nav)!!
            nav.selectedItemId = R.id.action_my_padoqs
            await(host) { runCatching { it.find("Walkers") }.isSuccess }
            host.click("Walkers")
            await(host) { it.current() is CydadorViewActivity && runCatching { it.find("Hill fees") }.isSuccess }
            host.back()
            await(host) { it.current() is MainTabActivity }
            nav.selectedItemId = R.id.action_match
            host.idle()
            val matches = activity.supportFragmentManager.findFragmentByTag("MatchesFragment") as MatchesFragment
            await(host) { matches.viewModel.padoqs.value.let { it != null && it !is MatchesViewModel.PadoqsSetupState.Loading } }
            nav.selectedItemId = R.id.action_home
            await(host) { runCatching { it.find("Hill fees") }.isSuccess }
            payHillFeesOnTheCardPage(host)
            await(host) { it.dialog() != null && runCatching { it.find("Global payment declined") }.isSuccess }
            host.find("Global payment declined")
        } finally {
            System.clearProperty("backend.memberMenu")
        }
    }

    /** Bob's padoq Walkers, with its card payment provider (GLOBAL_PAYMENTS), asks Ann (with her payment account) for its "Hill fees". */
    private fun walkersAsksHerForHillFees(): String? {
        val bob = token("bob@example.com", "secret-pass2")
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("walkers", "Walkers", bob)
        BackendServer.setPadoqPaymentProvider("walkers", "GLOBAL_PAYMENTS")
        Accounts.send("POST", "cydador/walkers/persona", Accounts.JSON, "{}", ann)
        Accounts.send("POST", "current-user/account", Accounts.JSON,
            "{\"givenName\":\"Ann\",\"familyName\":\"Lee\",\"dateOfBirth\":\"1990-01-01\",\"emailAddress\":\"ann@example.com\"}", ann)
        val me = JsonParser.parseString(read("cydador/walkers/current-persona", ann)).asJsonObject["id"].asString
        Accounts.send("POST", "cydador/walkers/post", Accounts.JSON, "{\"type\":\"PAYMENT_RQ\",\"title\":\"Hill fees\",\"recipients\":[\"$me\"]," +
            "\"structuredContent\":{\"currencyCode\":\"GBP\",\"amount\":1500}}", bob)
        return ann
    }

    /** Bob's paid event, opened from its card: its details' accept button pays through the payment confirmation on the
     *  padoq's card payment page, which declines her card (nothing is paid). */
    @Test
    fun herPaidEventIsPaidFromItsDetails() {
        val bob = token("bob@example.com", "secret-pass2")
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("walkers", "Walkers", bob)
        BackendServer.setPadoqPaymentProvider("walkers", "GLOBAL_PAYMENTS")
        Accounts.send("POST", "cydador/walkers/persona", Accounts.JSON, "{}", ann)
        Accounts.send("POST", "current-user/account", Accounts.JSON,
            "{\"givenName\":\"Ann\",\"familyName\":\"Lee\",\"dateOfBirth\":\"1990-01-01\",\"emailAddress\":\"ann@example.com\"}", ann)
        Accounts.send("POST", "cydador/walkers/post", Accounts.JSON, "{\"type\":\"EVENT\",\"title\":\"Quiz night\"," +
            "\"structuredContent\":{\"start\":\"2027-03-06T18:00:00Z\",\"end\":\"2027-03-06T22:00:00Z\",\"currencyCode\":\"GBP\",\"amount\":800}}", bob)
        val host = home()
        host.click("My groups")
        await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Walkers") }.isSuccess }
        host.click("Walkers")
        await(host) { runCatching { it.find("Quiz night") }.isSuccess }
        var card: View = host.find("Quiz night")
        while (card !is PostView) card = card.parent as View
        card.performClick()
        await(host) { it.current() is PostDetailsActivity && runCatching { it.find("accept_not_active").visibility == View.VISIBLE }.getOrDefault(false) }
        await(host) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); it.current() is PaymentConfirmationActivity ||
            false.also { _ -> runCatching { it.click("accept_not_active") } } }
        await(host) { runCatching { it.find("pay_button").visibility == View.VISIBLE }.getOrDefault(false) }
        host.click("pay_button")
        playTheBrowser(host)
        await(host) { it.dialog() != null && runCatching { it.find("Global payment declined") }.isSuccess }
        host.find("Global payment declined")
    }
}

/** From the card's pay button to the padoq's card payment page, which she pays on. */
internal fun payHillFeesOnTheCardPage(host: AppHost) {
    var card: View = host.find("Hill fees")
    while (card !is PostView) card = card.parent as View
    // Her payment state, once loaded, sets what the card's pay does: here, the payment confirmation.
    val summary = card.findViewById<PostDisplayPaymentSummaryItemView>(R.id.ppiv_lpv_payment_request)!!
    await(host) { summary.onPayClicked is PaymentConfirmationLauncher }
    // Her pay button shows in the card's pay-and-decline row, which the card shows and hides as one.
    val pay = summary.findViewById<View>(R.id.pay)!!
    assertTrue("her pay button is outside its row", pay.isShown && (pay.parent as View).id == R.id.pay_decline_container)
    pay.performClick()
    host.idle()
    await(host) { runCatching { it.find("pay_button").visibility == View.VISIBLE }.getOrDefault(false) }
    host.click("pay_button")
    playTheBrowser(host)
}

/** The browser's part: the page's script logs its result element (result-message) to the console, which the app reads. */
internal fun playTheBrowser(host: AppHost) {
    await(host) { (it.current() as? GlobalPaymentsActivity)?.let { page -> shadowOf(page.binding.hppWebView).lastLoadDataWithBaseURL } != null }
    val page = host.current() as GlobalPaymentsActivity
    val web: WebView = page.binding.hppWebView
    val html = shadowOf(web).lastLoadDataWithBaseURL.data
    val result = html.substringAfter("<div id=\"result-message\">").substringBefore("</div>")
    shadowOf(web).webChromeClient.onConsoleMessage(ConsoleMessage("RESULT_MESSAGE$result", "", 0, ConsoleMessage.MessageLevel.LOG))
    host.idle()
}
