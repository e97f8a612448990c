package deeplink

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.cydador.android.ui.splash.SplashActivity
import app.model6.Setting2
import app.postpreview.PostPreviewViewModel
import com.cydador.android.features.onboarding.signup.SignUpActivity
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.padoqprofile.post.PostPreviewActivity
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import com.cydador.android.ui.padoqprofile.join.JoinCydadorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.AppRunner

/** Links opened from the start: the splash hands the link to Branch, whose data leads to the destination. */
@RunWith(AppRunner::class)
class DeepLinkTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        backend.BackendServer.start()
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }

    /** A link made as its creator makes one (Branch's universal object and link properties), with this data. */
    private fun link(vararg data: Pair<String, String>): Uri {
        yw.c_2.g(app, "https://link.local")
        val properties = zw.c_2().apply { data.forEach { (key, value) -> m[key] = value } }
        var url: String? = null
        xw.a_2().b(app, properties).b(object : yw.c_2.b_2 {
            override fun a(url1: String?, error: io.branch.referral.BranchError?) { url = url1 }
        })
        return Uri.parse(url)
    }

    /** The launch intent Android hands the splash for an opened link. */
    private fun opened(uri: Uri) =
        Intent(Intent.ACTION_VIEW, uri).setComponent(ComponentName(app, SplashActivity::class.java))

    /** The actions of the activities the app asks to start, waiting for its background calls. */
    private fun awaitStarted(): List<String?> {
        val shadow = shadowOf(app)
        val started = mutableListOf<String?>()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            while (true) started += (shadow.nextStartedActivity ?: break).action
            if (started.isNotEmpty()) return started
            Thread.sleep(50)
        }
        return started
    }

    private fun logIn() {
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
        val host = AppHost()
        host.launch()
        host.click("psgb_aos_login")
        host.type("email_input", "ann@example.com")
        host.type("password_input", "secret-pass1")
        host.click("submit_button")
        assertEquals(listOf("action.launch.tile"), awaitStarted())
    }

    /** Opens a link and gives the actions of the screens the app starts (not all of them are in the build yet). */
    private fun openLink(uri: Uri): List<String?> {
        Robolectric.buildActivity(SplashActivity::class.java, opened(uri)).setup()
        return awaitStarted()
    }

    /** The verification screen checks the linked code and goes on to the sign-up form with it. */
    @Test
    fun verificationCodeOpensVerification() {
        val host = AppHost()
        host.start(opened(link("verification_code" to "123456", "email_address" to "ann@example.com")))
        val screen = host.current()
        assertTrue("on $screen", screen is SignUpActivity)
        val record = screen!!.intent.getParcelableExtra<Setting2>("arg.signup.configuration") as Setting2.Record
        assertEquals("123456", record.key)
        assertEquals("ann@example.com", record.value)
    }

    /** Signed out, an invite still shows the group to a non-member, above the phone's main screen. */
    @Test
    fun signedOutInviteShowsTheGroup() {
        assertEquals(setOf("action.launch.main", "action.launch.nonmemberpadoq"),
            openLink(link("type" to "invite", "cydador" to "walkers")).toSet())
    }

    /** Signed in, each kind of link opens its screens above the tile home:
     *  a post of the user's own group opens above the group, one of a group she can't see gives its preview. */
    @Test
    fun signedInLinksOpenTheirDestinations() {
        logIn()
        createPadoq("hikers", "hikers", token("ann@example.com", "secret-pass1"))
        assertEquals(setOf("action.launch.tile", "action.launch.padoqview", "action.launch.postwithpayment"),
            openLink(link("type" to "post", "cydadorName" to "hikers", "postId" to "p1", "postUri" to "hikers/p1")).toSet())
        assertEquals(setOf("action.launch.tile", "action.launch.nonmemberpadoq"),
            openLink(link("type" to "invite", "cydador" to "walkers")).toSet())
        assertEquals(setOf("action.launch.tile", "action.launch.nonmemberpadoq", "action.launch.postpreview"),
            openLink(link("type" to "post", "cydadorName" to "walkers", "postId" to "p1", "postUri" to "walkers/p1")).toSet())
        assertEquals(setOf("action.launch.tile", "action.launch.explore", "action.launch.offerpostdetails"),
            openLink(link("type" to "offer", "offer_id" to "42", "category_id" to "3", "offer_cydador_name" to "walkers",
                "offer_post_id" to "p2")).toSet())
    }

    /** Signed in, a link to a post of a public group she is not in opens its preview: the post, open for comments, and its comments. */
    @Test
    fun signedInPostLinkOfAnotherGroupShowsThePreview() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        val bob = token("bob@example.com", "secret-pass2")
        createPadoq("walkers", "Walkers", bob)
        val post = org.json.JSONObject(backend.Accounts.send("POST", "cydador/walkers/post", backend.Accounts.JSON,
            "{\"title\":\"Wool swap\",\"text\":\"Bring some wool\"}", bob))
        backend.Accounts.send("POST", "cydador/walkers/post/${post.getString("id")}/version/1/reply", backend.Accounts.JSON,
            "{\"text\":\"Count me in\"}", bob)
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
        val host = home()
        host.start(opened(link("type" to "post", "cydadorName" to "walkers", "postId" to post.getString("id"),
            "postUri" to post.getString("uri"))))
        // The group below the preview asks her to join it on load (the host creates every screen of the stack at once): she declines.
        await(host) { it.current() is JoinCydadorActivity }
        host.back()
        await(host) { it.current() is PostPreviewActivity && runCatching { it.find("Count me in") }.isSuccess }
        host.find("Wool swap")
        host.find("Bring some wool")
        host.find("Count me in")
        // The post is open for comments, as the server holds it: the comment input reads this.
        val shown = (host.current() as PostPreviewActivity).postViewModelLazy.value.state.value
        assertTrue((shown as PostPreviewViewModel.PostPreviewState.Success).post.accessible)
    }

    /** Signed in, an invite to a public group she is not in shows it and asks her to join (the link's wish);
     *  she accepts its terms and joins under her alias: the group's own page opens, her membership loaded. */
    @Test
    fun signedInInviteShowsTheGroupAndSheJoins() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        createPadoq("walkers", "Walkers", token("bob@example.com", "secret-pass2"))
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
        val host = home()
        host.start(opened(link("type" to "invite", "cydador" to "walkers")))
        await(host) { it.current() is JoinCydadorActivity && runCatching { it.find("psgb_fjd_continue") }.isSuccess }
        host.click("cb_fjd_agreement")
        host.click("psgb_fjd_continue")
        await(host) { (it.current() as? CydadorViewActivity)?.viewModel?.retrievalState?.value is CydadorViewViewModel.CydadorRetrievalState.Success }
        val view = host.current() as CydadorViewActivity
        val group = view.viewModel.retrievalState.value as CydadorViewViewModel.CydadorRetrievalState.Success
        assertEquals("Walkers", group.cydador.title)
        // The server now counts her a member.
        assertTrue(read("current-user/cydador", token("ann@example.com", "secret-pass1")).contains("\"walkers\""))
    }
}
