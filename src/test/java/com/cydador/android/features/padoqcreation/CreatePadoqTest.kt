package com.cydador.android.features.padoqcreation

import android.content.ComponentName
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/** Ann creates a padoq from the tile home, where the deployment's member menu has the create tile. */
@RunWith(AppRunner::class)
class CreatePadoqTest {

    @Before
    fun startBackend() {
        backend.BackendServer.start()
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
        backend.BackendServer.addHomeTile("Create a padoq", "PROVISION_CYDADOR", "{}")
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }

    /**
     * The create tile opens the wizard, whose padoq is made on the replacement; changeSteps may change the privacy and
     * required-info steps, atPreview act on the preview.
     */
    private fun createFromTheTile(atPreview: (AppHost) -> Unit = {}, changeSteps: (AppHost) -> Unit = {}): JsonObject {
        val host = home()
        host.click("Create a padoq")
        createInTheWizard(host, { h ->
            // The sheet opens once the categories are loaded (the item then takes taps).
            await(h) { h -> h.find("iiav_cdpf_categories").hasOnClickListeners() }
            h.click("iiav_cdpf_categories")
            await(h) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); runCatching { it.find("schools") }.isSuccess }
            h.click("schools")
            h.click("back")
        }, changeSteps, atPreview)
        await(host) { it.current() is CreateCydadorProfileActivity }
        val mine = JsonParser.parseString(read("current-user/cydador", token("ann@example.com", "secret-pass1"))).asJsonObject
        val name = mine.getAsJsonArray("padoqs").single { it.asJsonObject.get("title").asString == "Chess Club" }.asJsonObject.get("name").asString
        return JsonParser.parseString(read("cydador/$name", token("ann@example.com", "secret-pass1"))).asJsonObject
    }

    /** The avatar picked on the wizard's first step is the new padoq's image. */
    @Test
    fun theCreateTileMakesThePadoqWithItsAvatar() {
        val made = createFromTheTile()
        assertEquals("schools", made.getAsJsonArray("subcategories")[0].asJsonObject.getAsJsonArray("subcategories")[0].asString)
        assertTrue(made.toString(), made.has("imageUri") && !made.get("imageUri").isJsonNull)
    }

    /** The privacy step's choices reach the new padoq: a public padoq (listed), joined without approval, from age 18. */
    @Test
    fun thePrivacyStepsValuesReachThePadoq() {
        val made = createFromTheTile { host ->
            host.click("cbts_ccpp_public")
            // The approval switch on makes the padoq private; off, public.
            (host.find("s_ccpp_approve") as CompoundButton).isChecked = true
            (host.find("s_ccpp_approve") as CompoundButton).isChecked = false
            host.type("et_ccpp_age", "18")
        }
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
        createFromTheTile(atPreview = { host ->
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
        val made = createFromTheTile(atPreview = { shown = it })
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
}
