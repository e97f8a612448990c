package com.cydador.android.features.padoqcreation

import android.content.ComponentName
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.content.Intent
import android.content.IntentFilter
import android.widget.CompoundButton
import com.cydador.android.features.onboarding.signup.createInTheWizard
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.padoqprofile.CreateCydadorProfileActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.junit.runner.RunWith
import android.widget.TextView
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.features.padoqcreation.preview.FenroRenActivity
import com.cydador.android.features.padoqcreation.preview.edit.maininfo.EditCydadorMainInfoActivity
import com.cydador.android.ui.main.homefeed.createpadoqprompt.CreateCydadorPromptActivity
import start.AppHost
import start.AppRunner
import com.cydador.android.ui.main.me.account.AnnSignedUp

/**
 * From the wizard that host shows, Ann makes the padoq Chess Club on the replacement; changeSteps may change the privacy
 * step, atRequiredInfo the required-info step, atPreview act on the preview.
 */
internal fun createPadoqFrom(host: AppHost, atPreview: (AppHost) -> Unit = {}, changeSteps: (AppHost) -> Unit = {},
                             atRequiredInfo: (AppHost) -> Unit = {}): JsonObject {
    createInTheWizard(host, { h ->
        // The sheet opens once the categories are loaded (the item then takes taps).
        await(h) { h -> h.find("iiav_cdpf_categories").hasOnClickListeners() }
        h.click("iiav_cdpf_categories")
        await(h) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); runCatching { it.find("schools") }.isSuccess }
        h.click("schools")
        h.click("back")
    }, changeSteps, atPreview, atRequiredInfo)
    await(host) { it.current() is CreateCydadorProfileActivity }
    val mine = JsonParser.parseString(read("current-user/cydador", token("ann@example.com", "secret-pass1"))).asJsonObject
    val name = mine.getAsJsonArray("padoqs").single { it.asJsonObject.get("title").asString == "Chess Club" }.asJsonObject.get("name").asString
    return JsonParser.parseString(read("cydador/$name", token("ann@example.com", "secret-pass1"))).asJsonObject
}

/** Ann creates a padoq from the tile home, where the deployment's member menu has the create tile. */
@RunWith(AppRunner::class)
class CreatePadoqTest : AnnSignedUp() {

    @Before
    fun addTheCreateTile() {
        backend.BackendServer.addHomeTile("Create a padoq", "PROVISION_CYDADOR", "{}")
    }

    /** The tile home's create tile, which opens the wizard. */
    private fun fromTheTile() = home().apply { click("Create a padoq") }

    /** The avatar picked on the wizard's first step is the new padoq's image. */
    @Test
    fun theCreateTileMakesThePadoqWithItsAvatar() {
        val made = createPadoqFrom(fromTheTile())
        assertEquals("schools", made.getAsJsonArray("subcategories")[0].asJsonObject.getAsJsonArray("subcategories")[0].asString)
        assertTrue(made.toString(), made.has("imageUri") && !made.get("imageUri").isJsonNull)
    }

    /** The privacy step's choices reach the new padoq: a public padoq (listed), joined without approval, from age 18. */
    @Test
    fun thePrivacyStepsValuesReachThePadoq() {
        val made = createPadoqFrom(fromTheTile(), changeSteps = { host ->
            host.click("cbts_ccpp_public")
            // The approval switch on makes the padoq private; off, public.
            (host.find("s_ccpp_approve") as CompoundButton).isChecked = true
            (host.find("s_ccpp_approve") as CompoundButton).isChecked = false
            host.type("et_ccpp_age", "18")
        })
        assertTrue(made.toString(), made.get("visible").asBoolean)
        assertEquals(made.toString(), "PUBLIC", made.get("privacyLevel").asString)
        assertEquals(made.toString(), 18, made.get("minimumAge").asInt)
    }

    /** The preview's terms link opens the deployment's terms for new padoqs in the browser. */
    @Test
    fun thePreviewsTermsLinkOpensThePadoqTerms() {
        // A device with a browser.
        val browser = ComponentName("browser", "browser.View")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addActivityIfNotPresent(browser)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https") })
        var opened: Intent? = null
        createPadoqFrom(fromTheTile(), atPreview = { host ->
            host.click("tv_app_terms")
            opened = host.unanswered.lastOrNull { it.action == Intent.ACTION_VIEW }
        })
        assertEquals(backend.BackendServer.url() + "pages/group-terms", opened?.data.toString())
    }

    /**
     * On the new padoq's profile step she skips the invite and writes the padoq's first post, which reaches the padoq
     * addressed to the role that the deployment sets for first posts (`createCydador.initialPostCreationRole`, admin).
     */
    @Test
    fun herFirstPostFromTheProfileStepReachesThePadoq() {
        var shown: AppHost? = null
        val made = createPadoqFrom(fromTheTile(), atPreview = { shown = it })
        val host = shown!!
        await(host) { runCatching { it.find("tv_acpp_skip") }.isSuccess }
        host.click("tv_acpp_skip")
        await(host) { runCatching { it.find("b_acpp_post") }.isSuccess }
        host.type("et_ccpm_message", "Welcome to the club")
        // A disabled button takes no tap.
        assertTrue("the Post button is off", host.find("b_acpp_post").isEnabled)
        host.click("b_acpp_post")
        await(host) { it.current() !is CreateCydadorProfileActivity }
        val posts = read("cydador/${made.get("name").asString}/post", token("ann@example.com", "secret-pass1"))
        assertTrue(posts, posts.contains("Welcome to the club"))
        assertTrue(posts, posts.contains("\"recipientRoles\":[\"admin\"]"))
    }

    /** A question added on the wizard's required-info step is listed by its text on the preview and asked by the new padoq. */
    @Test
    fun theRequiredInfoStepsQuestionReachesThePadoq() {
        val made = createPadoqFrom(fromTheTile(), atRequiredInfo = { host ->
            host.type("et_ipdatr_add_text", "Your flat number?")
            // The question is added when its field loses focus: she taps the next field.
            host.click("et_ipdamc_add_multiple_choice")
        }, atPreview = { host -> assertEquals("Your flat number?", (host.find("tv_ipdp_title") as TextView).text.toString()) })
        assertTrue(made.toString(), "Your flat number?" in made.getAsJsonObject("personaDetailsSchema").toString())
    }

    /** From the preview she edits the draft's main info: the description she saves there is the new padoq's. */
    @Test
    fun theDraftEditedFromThePreviewIsThePadoqMade() {
        val made = createPadoqFrom(fromTheTile(), atPreview = { host ->
            // The wizard's draft is stored as one row, the one the edit screen reads back with its avatar.
            val db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("cydador.db").path, null, SQLiteDatabase.OPEN_READONLY)
            assertEquals(1L, DatabaseUtils.queryNumEntries(db, "create_cydador_progress")).also { db.close() }
            host.click("iv_app_edit_main_info")
            await(host) { it.current() is EditCydadorMainInfoActivity && runCatching { it.find("et_cpnf_description") }.isSuccess }
            host.type("et_cpnf_description", "Chess on Tuesdays")
            // Save takes the name once its check has answered (till then the app says the name is invalid).
            await(host) { runCatching { it.find("pb_cpnf_title") }.isFailure }
            // A tap on the title commits the description (its field loses focus); while the title is edited, Save is off.
            host.click("et_cpnf_title")
            assertFalse(host.describe(), host.find("btn_cpnf_save").isEnabled)
            // The keyboard's action key on the title moves on, and Save is on again.
            host.action("et_cpnf_title")
            host.click("btn_cpnf_save")
            await(host) { it.current() is FenroRenActivity }
        })
        assertEquals(made.toString(), "Chess on Tuesdays", made.get("description")?.asString)
    }

    /**
     * Where the deployment's create configuration has no age selection, the profile step opens on her profile in the new
     * padoq: the name, avatar and answer to the padoq's question that she saves there are her persona's in the padoq.
     */
    @Test
    fun herProfileInfoFromTheProfileStepIsHerPersonaInThePadoq() {
        backend.BackendServer.setCreateCydadorOption("ageSelectionEnabled", "false")
        var shown: AppHost? = null
        val made = createPadoqFrom(fromTheTile(), atPreview = { shown = it }, atRequiredInfo = { host ->
            host.type("et_ipdatr_add_text", "Your flat number?")
            host.find("et_ipdatr_add_text").clearFocus()
            host.idle()
        })
        val host = shown!!
        await(host) { runCatching { it.find("btn_ccpp_save") }.isSuccess }
        // Each field commits its value when it loses focus.
        host.type("et_ccpp_name", "Ann of Chess")
        host.find("et_ccpp_name").clearFocus()
        host.type("et_ipp_item", "12B")
        host.find("et_ipp_item").clearFocus()
        host.idle()
        host.click("eav_ccpp_avatar")
        host.pick("rv_aas_avatars", 1)
        await(host) { it.current() is CreateCydadorProfileActivity }
        host.click("btn_ccpp_save")
        // Saved, the step moves on to the invite page.
        await(host) { (it.find("vp_acpp_content") as androidx.viewpager.widget.ViewPager).currentItem == 1 }
        val persona = JsonParser.parseString(read("cydador/${made.get("name").asString}/current-persona", token("ann@example.com", "secret-pass1"))).asJsonObject
        assertEquals(persona.toString(), "Ann of Chess", persona.get("alias").asString)
        assertEquals(persona.toString(), "12B", persona.getAsJsonObject("details").getAsJsonArray("requiredInfo")[0].asJsonObject.get("answer").asString)
        assertTrue(persona.toString(), persona.has("avatarUri") && !persona.get("avatarUri").isJsonNull)
    }

    /** On the new padoq's profile step the invite button shares the padoq's invite link. */
    @Test
    fun theProfileStepsInviteSharesThePadoqsLink() {
        var shown: AppHost? = null
        val made = createPadoqFrom(fromTheTile(), atPreview = { shown = it })
        val host = shown!!
        await(host) { runCatching { it.find("psgb_ccppm_invite") }.isSuccess && (it.find("tv_ccppm_link") as TextView).text.isNotBlank() }
        host.click("psgb_ccppm_invite")
        val shared = host.unanswered.first { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://invite.example/" + made.get("name").asString, shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}

/** The tile home's and the tab home's other ways to the padoq wizard. */
@RunWith(AppRunner::class)
class CreatePadoqWaysInTest : AnnSignedUp() {

    @After
    fun clearProperties() {
        System.clearProperty("backend.provisionPadoqs")
        System.clearProperty("backend.memberMenu")
    }

    /** Where the deployment's client settings let members create padoqs, My groups' create button makes one. */
    @Test
    fun myGroupsCreateButtonMakesAPadoq() {
        System.setProperty("backend.provisionPadoqs", "true")
        val host = home()
        host.click("My groups")
        await(host) { it.current() is CydadorSelectionActivity && it.find("fab_create_cydador").isShown }
        host.click("fab_create_cydador")
        assertEquals("Chess Club", createPadoqFrom(host).get("title").asString)
    }

    /** The tab home's one-time prompt (a deployment with no member menu) makes a padoq. */
    @Test
    fun theTabHomesPromptMakesAPadoq() {
        System.setProperty("backend.memberMenu", "false")
        val host = AppHost()
        host.launch()
        host.click("psgb_aos_login")
        host.type("email_input", "ann@example.com")
        host.type("password_input", "secret-pass1")
        host.click("submit_button")
        await(host) { it.current() is CreateCydadorPromptActivity }
        host.click("occp_create")
        assertEquals("Chess Club", createPadoqFrom(host).get("title").asString)
    }
}
