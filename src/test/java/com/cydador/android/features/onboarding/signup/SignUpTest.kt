package com.cydador.android.features.onboarding.signup

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import com.cydador.android.features.padoqcreation.CreateCydadorActivity
import com.cydador.android.features.padoqcreation.preview.FenroRenActivity
import com.cydador.android.features.onboarding.signup.joinpadoqs.OnboardingJoinPadoqsActivity
import com.cydador.android.features.onboarding.signup.createpadoqprompt.OnboardingCreateCydadorPromptActivity
import com.cydador.android.features.onboarding.signup.questionnaire.SignUpRequiredInfoActivity
import com.cydador.android.ui.cydador.settings.info.BelraTiaEditActivity
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.currentUser
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.main.me.account.openPadoq
import com.cydador.android.ui.main.me.account.pickPadoq
import com.cydador.android.ui.posts.PostView
import com.cydador.android.ui.createpost.CreatePostActivity
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.cydador.android.ui.tile.MainTileActivity
import com.cydador.android.ui.verification.VerificationActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vitastudent.my.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import com.cydador.android.ui.padoqprofile.CreateCydadorProfileActivity
import com.cydador.android.ui.synodex.CreateCydadorSynoDexPromptActivity
import com.cydador.android.ui.synodex.SynoDexActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.AppRunner

/**
 * Sign up from the start: the onboarding splash, the sign-up page with the email, the code sent to
 * it, then the details form, which creates the account with that code and routes on.
 */
@RunWith(AppRunner::class)
class SignUpTest {

    @Before
    fun startBackend() {
        backend.BackendServer.start()
    }

    @After
    fun stopBackend() {
        System.clearProperty("backend.cydadorCategories")
        System.clearProperty("backend.initialPostCreationForced")
        System.clearProperty("backend.richTags")
        System.clearProperty("backend.provisionPadoqs")
        backend.BackendServer.stop()
    }

    /** From the splash to the verification screen, which has sent a code to the email. */
    private fun reachVerification(host: AppHost, email: String) {
        host.launch()
        host.click("psgb_aos_login")
        host.click("Sign up")
        host.type("email_input", email)
        host.click("submit_button")
        await(host) { it.current() is VerificationActivity && it.dialog() != null }
        // The check-email dialog: OK goes to the mail app, which no activity here answers.
        host.click("OK")
    }

    /** From the splash to the details form, with the code that was sent to the email. */
    private fun reachDetails(host: AppHost, email: String) {
        reachVerification(host, email)
        enterCode(host, backend.BackendServer.sentCode(email)!!)
    }

    private fun enterCode(host: AppHost, code: String) {
        listOf("one", "two", "three", "four", "five", "six").forEachIndexed { i, box ->
            host.type("et_lpe_$box", code[i].toString())
        }
        await(host) { it.current() is SignUpActivity }
    }

    /** "Resend" asks the back end for a fresh code to the same email, and that code goes on to the form. */
    @Test
    fun resendSendsAFreshCode() {
        val host = AppHost()
        reachVerification(host, "again@example.com")
        val first = backend.BackendServer.sentCode("again@example.com")
        host.click("tv_va_resend")
        await(host) { backend.BackendServer.sentCode("again@example.com") != first }
        val fresh = backend.BackendServer.sentCode("again@example.com")!!
        assertTrue(fresh != first)
        enterCode(host, fresh)
        assertTrue(host.current() is SignUpActivity)
    }

    /** Fills the details form (avatar from the avatar screen, name, birth date, gender, password) and continues. */
    private fun submitDetails(host: AppHost, name: String) {
        host.click("eav_sudf_avatar")
        host.pick("rv_aas_avatars", 1)
        // Each field is an et_input inside its CustomInputView, named by the path from it.
        host.type("ci_first_name/et_input", name)
        host.type("ci_sudf_password/et_input", "secret-pass1")
        host.type("ci_sudf_confirm_password/et_input", "secret-pass1")
        // The birth-year list starts at this year: 1990 is scrolled into view, then the date picker's OK.
        host.click("Date of birth")
        host.click("1990")
        host.click("OK")
        host.click("Gender")
        host.click(host.current()!!.getString(R.string.feature_onboarding_gender_female))
        // The user takes a moment before continuing: the button drops clicks that come too soon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("btn_sudf_continue")
    }

    /** The deployment personalises the app menu, so a new account picks its user group first, once the list shows it (0: member-main, 1: visitor-main). */
    private fun pickUserGroup(host: AppHost, group: Int = 1) {
        await(host) { runCatching { (it.find("user_group_list") as RecyclerView).adapter!!.itemCount > group }.getOrDefault(false) }
        host.pick("user_group_list", group)
        host.click("action")
        await(host) { it.current() !is SignUpActivity }
    }

    @Test
    fun signUpCreatesTheAccountAndRoutesOn() {
        val host = AppHost()
        reachDetails(host, "new@example.com")
        submitDetails(host, "Newbie")
        pickUserGroup(host)
        assertEquals("visitor-main", currentUser("secret-pass1", "new@example.com").get("primaryAppMenuId").asString)
        // The account exists on the back end: its owner logs in with the password.
        val tokens = backend.Accounts.send("POST", "token", "application/x-www-form-urlencoded",
            "grant_type=password&client_id=app&userName=new@example.com&password=secret-pass1&installation_id=", null)
        assertTrue(tokens.contains("access_token"))
        // A new account goes on to join its first padoqs, then to the create-padoq prompt; skipping
        // both ends at home.
        assertTrue(host.current() is OnboardingJoinPadoqsActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.menu("skip")
        await(host) { it.current() is OnboardingCreateCydadorPromptActivity }
        host.click("occp_skip")
        await(host) { it.current() is MainTileActivity }
        assertTrue("on ${host.current()}", host.current() is MainTileActivity)
        // The toolbar's drawer button (no id, no text) is named by its description; the drawer opens.
        host.click(host.current()!!.getString(R.string.hamburger_open_desc))
        host.settle()
        host.find(host.current()!!.getString(R.string.hamburger_close_desc))
        assertTrue(host.find("nav_view").isShown)
        // Back closes the drawer, then leaves the app: home began a task of its own, which cleared the sign-up screens.
        host.back()
        host.settle()
        host.back()
        assertNull(host.describe(), host.current())
    }

    /**
     * The create-padoq prompt at the end of sign-up: the new account names a padoq, gives it an
     * avatar, tags it on the details step (pickTags), goes through privacy and required info,
     * accepts the terms on the preview and creates it; she is its member on the back end (the padoq
     * is returned as her padoq list there shows it), and her profile in it comes next.
     */
    private fun createFromThePrompt(host: AppHost = AppHost(), next: Class<*> = CreateCydadorProfileActivity::class.java, group: Int = 1, pickTags: (AppHost) -> Unit): JsonObject {
        reachDetails(host, "maker@example.com")
        submitDetails(host, "Maker")
        pickUserGroup(host, group)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.menu("skip")
        await(host) { it.current() is OnboardingCreateCydadorPromptActivity }
        host.click("occp_create")
        createInTheWizard(host, pickTags)
        val mine = URL(backend.BackendServer.url() + "current-user/cydador").openConnection() as HttpURLConnection
        mine.setRequestProperty("Authorization", "Bearer " + token("maker@example.com", "secret-pass1"))
        val padoqs = JsonParser.parseString(mine.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject.getAsJsonArray("padoqs")
        val made = padoqs.single { it.asJsonObject.get("title").asString == "Chess Club" }.asJsonObject
        assertFalse(made.get("pending").asBoolean)
        // Her profile in the new padoq comes next (or, where the deployment asks for it, its interstitial post).
        await(host) { next.isInstance(it.current()) }
        return made
    }

    /** The wizard's details step: the subcategory "schools" picked on the categories sheet. */
    private val schools: (AppHost) -> Unit = { host ->
        // The sheet opens once the categories are loaded (the item then takes taps).
        await(host) { h -> h.find("iiav_cdpf_categories").hasOnClickListeners() }
        host.click("iiav_cdpf_categories")
        await(host) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); runCatching { it.find("schools") }.isSuccess }
        host.click("schools")
        host.click("back")
    }

    /** The default deployment's padoqs take categories: a subcategory picked on the categories sheet reaches the padoq. */
    @Test
    fun createsAPadoqFromThePrompt() {
        val host = AppHost()
        val made = createFromThePrompt(host, group = 0, pickTags = schools)
        assertEquals("schools", made.getAsJsonArray("subcategories")[0].asJsonObject.getAsJsonArray("subcategories")[0].asString)
        // Her profile step skipped, sign-up ends as the prompt's Skip does: on the tile home, whose My groups lists the new padoq.
        await(host) { it.current() !is CreateCydadorProfileActivity || runCatching { it.click("tv_acpp_skip") }.let { false } }
        await(host) { it.current() is MainTileActivity && runCatching { it.find("My groups") }.isSuccess }
        assertTrue("on ${host.current()}", host.current() is MainTileActivity)
        host.click("My groups")
        await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Chess Club") }.isSuccess }
        host.find("Chess Club")
    }

    /**
     * The form sends no given or family name, so her persona in the padoq she makes is named by her sign-up's name. Signed
     * up in the member-main group (her home shows her group's menu), she makes Chess Club from My groups' create button (members
     * may create padoqs) and skips its profile step; the padoq's create button opens the composer, her post reaches the
     * padoq, and her comment on it shows her name.
     */
    @Test
    fun herNewPadoqsComposerPostsUnderHerName() {
        System.setProperty("backend.provisionPadoqs", "true")
        val host = AppHost()
        reachDetails(host, "maker@example.com")
        submitDetails(host, "Maker")
        pickUserGroup(host, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.menu("skip")
        await(host) { it.current() is OnboardingCreateCydadorPromptActivity }
        host.click("occp_skip")
        await(host) { it.current() is MainTileActivity && runCatching { it.find("My groups") }.isSuccess }
        host.click("My groups")
        await(host) { it.current() is CydadorSelectionActivity && it.find("fab_create_cydador").isShown }
        host.click("fab_create_cydador")
        createInTheWizard(host, schools)
        await(host) { it.current() !is CreateCydadorProfileActivity || runCatching { it.click("tv_acpp_skip") }.let { false } }
        await(host) { it.current() is CydadorViewActivity }
        // Home's create button, then her padoq: the composer.
        host.back()
        await(host) { it.current() is MainTileActivity }
        host.click("create_post")
        await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Chess Club") }.isSuccess }
        pickPadoq(host, "Chess Club")
        await(host) { it.current() is CreatePostActivity && runCatching { it.find("et_ccpm_message") }.isSuccess }
        host.type("et_ccpm_message", "First meeting on Friday")
        host.click("tv_acp_post")
        await(host) { it.current() !is CreatePostActivity }
        if (host.current() !is CydadorViewActivity) openPadoq(host, "Chess Club")
        await(host) { runCatching { it.find("First meeting on Friday") }.isSuccess }
        val name = JsonParser.parseString(read("current-user/cydador", token("maker@example.com", "secret-pass1"))).asJsonObject
            .getAsJsonArray("padoqs").single().asJsonObject.get("name").asString
        assertTrue(read("cydador/$name/post", token("maker@example.com", "secret-pass1")).contains("First meeting on Friday"))
        var card: View = host.find("First meeting on Friday")
        while (card !is PostView) card = card.parent as View
        card.performClick()
        await(host) { it.current() is PostDetailsActivity && runCatching { it.find("uet_lpci_comment_input") }.isSuccess }
        host.type("uet_lpci_comment_input", "See you there")
        host.click("tv_lcpi_post")
        host.idle()
        host.click(host.current()!!.getString(R.string.post_comments_role_dialog_action_member))
        await(host) { runCatching { it.find("See you there") }.isSuccess }
        val comment = host.find("See you there").parent as View
        assertEquals("Maker", comment.findViewById<TextView>(R.id.tv_ipc_author_name)!!.text.toString())
    }

    /** A deployment that has a new padoq's admin write its interstitial post: the post, with its text and rich tag, reaches the padoq. */
    @Test
    fun writesTheNewPadoqsInterstitialPost() {
        System.setProperty("backend.initialPostCreationForced", "true")
        System.setProperty("backend.richTags", "Openings")
        val host = AppHost()
        val made = createFromThePrompt(host, CreateCydadorSynoDexPromptActivity::class.java) {
            // The sheet opens once the categories are loaded (the item then takes taps).
            await(it) { h -> h.find("iiav_cdpf_categories").hasOnClickListeners() }
            it.click("iiav_cdpf_categories")
            await(it) { h -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); runCatching { h.find("schools") }.isSuccess }
            it.click("schools")
            it.click("back")
        }
        host.click("btn_accsp_create")
        await(host) { it.current() is SynoDexActivity && runCatching { it.find("et_as_caption") }.isSuccess }
        host.type("et_as_caption", "Welcome to the chess club")
        host.click("tv_as_hashtags")
        host.click("Openings")
        host.click("update")
        host.click("btn_as_post")
        await(host) { it.current() !is SynoDexActivity }
        val posts = URL(backend.BackendServer.url() + "cydador/" + made.get("name").asString + "/post").openConnection() as HttpURLConnection
        posts.setRequestProperty("Authorization", "Bearer " + token("maker@example.com", "secret-pass1"))
        val post = JsonParser.parseString(posts.inputStream.readBytes().toString(Charsets.UTF_8)).toString()
        assertTrue(post, post.contains("Welcome to the chess club") && post.contains("Openings"))
    }

    /** A deployment whose padoqs take interests: the groupings picker's interest reaches the padoq. */
    @Test
    fun createsAnInterestsPadoqFromThePrompt() {
        System.setProperty("backend.cydadorCategories", "false")
        val made = createFromThePrompt { host ->
            host.click("et_ita_action")
            host.click("Reading")
            host.click("psgb_agp_save")
        }
        assertEquals("Reading", made.getAsJsonArray("interests")[0].asString)
    }

    /** Signs up a new account while Ann's padoq "Running Club" exists (made with a colour, as the app makes padoqs), up to the join list that shows it. */
    private fun reachJoinList(host: AppHost) {
        backend.Accounts.signUp("ann@example.com", "Ann", "secret-pass1")
        backend.Accounts.send("POST", "cydador", backend.Accounts.JSON, """{"title":"Running Club","name":"running","colour":"ORANGE"}""",
            token("ann@example.com", "secret-pass1"))
        reachDetails(host, "joiner@example.com")
        submitDetails(host, "Joiner")
        pickUserGroup(host)
        assertTrue("on ${host.current()}", host.current() is OnboardingJoinPadoqsActivity)
        await(host) { ((it.find("padoqs") as RecyclerView).adapter?.itemCount ?: 0) > 0 }
    }

    /** A row's info button opens the padoq's info screen. */
    @Test
    fun joinListOpensAPadoqsInfo() {
        val host = AppHost()
        reachJoinList(host)
        val row = (host.find("padoqs") as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        val shown = row.findViewById<TextView>(R.id.name)!!.text.toString()
        row.findViewById<View>(R.id.details_button)!!.performClick()
        await(host) { it.current() is BelraTiaEditActivity }
        assertEquals(shown, host.current()!!.findViewById<Toolbar>(R.id.tb_abe_toolbar)!!.title)
    }

    /** A new account joins a padoq from the list: it is a member of it on the back end. */
    @Test
    fun joinsAPadoqFromTheList() {
        val host = AppHost()
        reachJoinList(host)
        host.pick("padoqs", 0)
        host.click("action")
        host.click(host.current()!!.getString(R.string.feature_onboarding_join_padoqs_agreement_confirm))
        await(host) { it.current() !is OnboardingJoinPadoqsActivity }
        val membership = URL(backend.BackendServer.url() + "cydador/running/current-persona").openConnection() as HttpURLConnection
        membership.setRequestProperty("Authorization", "Bearer " + token("joiner@example.com", "secret-pass1"))
        assertEquals(200, membership.responseCode)
    }

    /** A deployment that asks new accounts a question sends them through the questionnaire, and the answer reaches their profile. */
    @Test
    fun requiredInfoIsAsked() {
        backend.BackendServer.setAttribute("signUpRequiredInfo", """[{"type":"InfoItem","id":"sn","label":"Student number"}]""")
        val host = AppHost()
        reachDetails(host, "asked@example.com")
        submitDetails(host, "Asked")
        pickUserGroup(host)
        assertTrue("on ${host.current()}", host.current() is SignUpRequiredInfoActivity)
        host.type("input", "S1234")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("continue_action")
        await(host) { it.current() !is SignUpRequiredInfoActivity }
        assertTrue("on ${host.current()}", host.current() is OnboardingJoinPadoqsActivity)
        val answer = currentUser("secret-pass1", "asked@example.com").getAsJsonObject("clientAttributes")
            .getAsJsonArray("signUpRequiredInfo")[0].asJsonObject
        assertEquals("sn", answer.get("id").asString)
        assertEquals("S1234", answer.get("answer").asString)
    }

    /** The verification screen checks only the contact: the back end refuses a wrong code when the form creates the account. */
    @Test
    fun wrongCodeIsRefused() {
        val host = AppHost()
        reachVerification(host, "wrong@example.com")
        enterCode(host, if (backend.BackendServer.sentCode("wrong@example.com") == "000000") "111111" else "000000")
        submitDetails(host, "Wrongcode")
        await(host) { it.dialog() != null }
        assertTrue(host.current() is SignUpActivity)
        host.find(host.current()!!.getString(R.string.feature_onboarding_error_creating_user))
        assertNull(token("wrong@example.com", "secret-pass1"))
    }

    @Test
    fun takenUsernameIsRefused() {
        backend.Accounts.signUp("ann@example.com", "Ann", "secret-pass1")
        val host = AppHost()
        reachDetails(host, "other@example.com")
        submitDetails(host, "Ann")
        await(host) { it.dialog() != null }
        assertTrue(host.current() is SignUpActivity)
        host.find(host.current()!!.getString(R.string.feature_onboarding_error_email_user_exists))
    }

}

/**
 * The padoq wizard from its first step: she names the padoq "Chess Club", gives it the avatar
 * library's second avatar, tags it on the details step (pickTags), goes through privacy and
 * required info (changeSteps may change them first), accepts the terms on the preview and creates it.
 */
internal fun createInTheWizard(host: AppHost, pickTags: (AppHost) -> Unit, changeSteps: (AppHost) -> Unit = {}, atPreview: (AppHost) -> Unit = {},
                               atRequiredInfo: (AppHost) -> Unit = {}) {
    await(host) { it.current() is CreateCydadorActivity }
    host.type("et_cpnf_title", "Chess Club")
    // Done on the keyboard commits the name, which the back end checks.
    (host.find("et_cpnf_title") as EditText).onEditorAction(EditorInfo.IME_ACTION_DONE)
    host.click("eav_ccpn_avatar")
    host.pick("rv_aas_avatars", 1)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    host.click("btn_cpnf_continue")
    pickTags(host)
    host.click("psgb_cpdf_continue")
    changeSteps(host)
    host.click("btn_ccpp_continue")
    atRequiredInfo(host)
    host.click("btn_ccpri_continue")
    await(host) { it.current() is FenroRenActivity }
    atPreview(host)
    host.click("app_cb_agreement")
    host.click("btn_app_create_cydador")
    await(host) { it.current() !is FenroRenActivity }
}
