/*
 * Robolectric tests drive a padoq's settings screens through AppHost and check each change on the
 * backend server, not just on screen. Each test first sets up accounts and padoqs directly on the
 * server, then navigates through fromTheMenu (home, My groups, the padoq, the settings tab). It
 * then awaits a condition that usually combines the current activity with the server's state. The
 * top-level helpers are shared by all four test classes: padoq and patch read and write a padoq's
 * details over HTTP, and memberOfBobsPadoq puts Ann into a padoq she does not administer. opened
 * lets the settings screen settle before any row is tapped.
 */
package com.cydador.android.ui.cydador.settings

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.core.ui.views.checkbox.CheckBoxWithTitleAndSubtitle
import com.cydador.android.ui.cydador.settings.badges.create.CreateBadgeActivity
import com.cydador.android.ui.cydador.settings.notifications.CydadorNotificationsSettingsActivity
import com.cydador.android.ui.cydador.settings.badges.list.BadgeListActivity
import com.cydador.android.ui.cydador.settings.lorvinor.CydadorLorviNorSettingsActivity
import com.cydador.android.ui.cydador.settings.privacy.CydadorPrivacyEditActivity
import com.cydador.android.ui.cydador.settings.promoimage.PromoImageSettingsActivity
import com.cydador.android.ui.cydador.settings.invite.CydadorInviteMembersActivity
import com.cydador.android.ui.cydador.settings.info.BelraTiaEditActivity
import com.cydador.android.ui.cydador.settings.padoqterms.CydadorTermsActivity
import com.cydador.android.ui.cydador.settings.padoqterms.EditCydadorTermsSettingsActivity
import com.cydador.android.ui.cydador.settings.requiredinfo.CydadorRequiredInfoSettingsActivity
import com.cydador.android.ui.cydador.filter.PostFilterType
import com.cydador.android.ui.cydador.filter.filtered.FilteredPostListActivity
import com.cydador.android.ui.cydador.settings.requiredinfo.answers.CydadorRequiredInfoAnswersActivity
import belratia.BelraTiaEditViewModel
import com.cydador.android.ui.cydador.settings.members.SyriTorListActivity
import com.cydador.android.ui.padoqprofile.sendmessage.SendMessageActivity
import cydador.members.ui.SyriTorAdminsFragment
import extras.ManageExtrasSettingsActivity
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.pickPadoq
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.vitastudent.my.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppHost
import start.AppRunner
import com.cydador.android.ui.main.me.account.AnnSignedUp
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A padoq's settings after log-in, opened from the padoq view's menu: a member sees no admin rows;
 * an admin's change reaches the replacement.
 */
@RunWith(AppRunner::class)
class PadoqSettingsTest : AnnSignedUp() {

    /**
     * Before the screen opens, the padoq is patched to minimum age 13 and unlisted, so the page
     * must show server values rather than the defaults a new padoq gets. After the privacy switch
     * and the Public box are clicked, the server must hold privacyLevel PRIVATE and visible true.
     */
    @Test
    fun adminMakesThePadoqPrivate() {
        val token = token("ann@example.com", "secret-pass1")
        createPadoq("chess", "Chess club", token)
        patch("chess", "{\"minimumAge\":13,\"visible\":false}", token)
        val host = fromTheMenu("Chess club")
        host.click("cdsiv_acs_privacy")
        await(host) { it.current() is CydadorPrivacyEditActivity }
        // The page opens with the padoq's minimum age, and unlisted (its Public box unticked).
        assertTrue(host.describe(), "13" in texts(host.find("iilv_acpe_min_age")))
        assertFalse((host.find("cbts_acpe_public") as CheckBoxWithTitleAndSubtitle).isChecked)
        host.click("s_acpe_privacy")
        host.click("cbts_acpe_public")
        // She leaves with back, as a person does: the change is saved as with the toolbar's up button.
        host.back()
        // The save happens only when the page is left, so the wait polls the server while checking
        // that the settings screen is back.
        await(host) { it.current() is CydadorSettingsActivity && padoq("chess", token).get("privacyLevel").asString == "PRIVATE" }
        assertEquals("PRIVATE", padoq("chess", token).get("privacyLevel").asString)
        assertTrue(padoq("chess", token).get("visible").asBoolean)
        // The page opened again shows the padoq listed.
        await(host) { (it.current() as CydadorSettingsActivity).viewModel.cydadorState.value?.hidden == true }
        host.click("cdsiv_acs_privacy")
        await(host) { it.current() is CydadorPrivacyEditActivity }
        assertTrue((host.find("cbts_acpe_public") as CheckBoxWithTitleAndSubtitle).isChecked)
        // The page's and the settings' up buttons are named as the others are, so typed commands reach them.
        host.click("Navigate up")
        await(host) { it.current() is CydadorSettingsActivity }
        host.click("Navigate up")
        await(host) { it.current() is CydadorViewActivity }
    }

    /**
     * Only the polls box is unticked; the expected set shows VOTE gone and BASIC, EVENT, SURVEY
     * and FORM still permitted.
     */
    @Test
    fun adminTurnsPollsOff() {
        val token = token("ann@example.com", "secret-pass1")
        createPadoq("chess", "Chess club", token)
        val host = fromTheMenu("Chess club")
        host.click("cdsiv_acs_post_types")
        await(host) { it.current() is CydadorLorviNorSettingsActivity }
        host.click("cbts_appps_polls")
        host.back()
        // kinds returns a set, so the check ignores the order in which the server lists the post
        // types.
        await(host) { "VOTE" !in kinds(padoq("chess", token)) }
        // Polls are off; the other kinds the padoq permitted stay permitted.
        assertEquals(setOf("BASIC", "EVENT", "SURVEY", "FORM"), kinds(padoq("chess", token)))
    }

    @Test
    fun adminCreatesABadge() {
        val token = token("ann@example.com", "secret-pass1")
        createPadoq("chess", "Chess club", token)
        val host = fromTheMenu("Chess club")
        host.click("cdsiv_acs_badges")
        await(host) { it.current() is BadgeListActivity }
        host.click("psgb_abl_create")
        await(host) { it.current() is CreateBadgeActivity }
        val screen = host.current()!!
        // The storage permission is granted on Robolectric's shadow application before the badge
        // image is tapped.
        shadowOf(screen.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        host.click("iv_acb_badge_image")
        // The gallery, outside the app, answers with a picture; the cropper then cuts it to the badge's size.
        val picture = File(screen.cacheDir, "star.png")
        // A 300 by 300 bitmap is written as PNG to the screen's cache directory; the quality
        // argument of 100 has no effect on PNG.
        picture.outputStream().use { Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The result is delivered straight to the badge screen under request code 315, with the
        // file's Uri as the picked item; an activity tells its results apart by this code.
        shadowOf(screen).callOnActivityResult(315, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Idling runs the queued main-looper work that handles the picture before the name is
        // typed.
        host.idle()
        host.type("tiet_acb_name", "Champion")
        host.click("psgb_acb_create")
        // The wait needs both the return to the badge list and exactly one badge on the server, so
        // it does not pass on the list screen alone.
        await(host) { it.current() is BadgeListActivity && padoq("chess", token).getAsJsonArray("badges").size() == 1 }
        assertEquals("Champion", padoq("chess", token).getAsJsonArray("badges")[0].asJsonObject.get("name").asString)
    }

    @Test
    fun adminDeletesABadge() {
        val token = token("ann@example.com", "secret-pass1")
        createPadoq("chess", "Chess club", token)
        // The badge is created directly on the server, with size 3 and an image media type, so the
        // list opens with exactly one row.
        backend.Accounts.send("POST", "cydador/chess/persona-badge", backend.Accounts.JSON,
            "{\"name\":\"Champion\",\"size\":3,\"mediaType\":\"image/png\"}", token)
        val host = fromTheMenu("Chess club")
        host.click("cdsiv_acs_badges")
        await(host) { it.current() is BadgeListActivity && (it.find("ll_abl_list") as RecyclerView).childCount == 1 }
        val row = (host.find("ll_abl_list") as RecyclerView).getChildAt(0)
        // The row's own name view is read, which confirms that the single row is the Champion
        // badge.
        assertEquals("Champion", row.findViewById<TextView>(R.id.name)!!.text.toString())
        // A long press asks for confirmation; ShadowDialog's latest dialog is that confirmation,
        // and its positive button confirms the deletion.
        row.performLongClick()
        host.idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        await(host) { (it.find("ll_abl_list") as RecyclerView).childCount == 0 }
        // The server's badges array is empty, so the row disappearing from the list is not the
        // only evidence.
        assertEquals(0, padoq("chess", token).getAsJsonArray("badges").size())
    }

    @Test
    fun adminSetsThePromoImage() {
        val token = token("ann@example.com", "secret-pass1")
        createPadoq("chess", "Chess club", token)
        val host = fromTheMenu("Chess club")
        host.click("cdsiv_acs_promo_image")
        await(host) { it.current() is PromoImageSettingsActivity }
        val screen = host.current()!!
        // The tap starts the image pick; its result is then injected by hand, as for the badge.
        host.click("iv_apis_promo_image")
        // The gallery, outside the app, answers with a picture.
        val picture = File(screen.cacheDir, "promo.png")
        picture.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Request code 316 routes this result to the promo-image screen's handling, with a 300 by
        // 200 PNG as the pick.
        shadowOf(screen).callOnActivityResult(316, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        host.idle()
        host.click("psgb_apis_save")
        // Nothing is saved before psgb_apis_save is clicked; the wait lasts until the server
        // reports a promoImageUri object, whose uri must be non-empty.
        await(host) { padoq("chess", token).has("promoImageUri") }
        assertTrue(padoq("chess", token).getAsJsonObject("promoImageUri").get("uri").asString.isNotEmpty())
    }

    @Test
    fun aMemberWhoIsNoAdminSeesNoAdminSettings() {
        // Ann joins Bob's padoq as a plain member, so none of the admin rows may exist.
        val host = fromTheMenu(memberOfBobsPadoq())
        // find fails for each of the four admin rows: privacy, badges, post types and delete.
        for (row in listOf("cdsiv_acs_privacy", "cdsiv_acs_badges", "cdsiv_acs_post_types", "cdsiv_acs_delete")) {
            assertTrue(row, runCatching { host.find(row) }.isFailure)
        }
        // The leave row is found, so the missing admin rows are not just a screen that has not
        // loaded yet.
        host.find("cdsiv_acs_leave")
    }

    @Test
    fun aMemberSeesTheOtherMembers() {
        val host = fromTheMenu(memberOfBobsPadoq())
        host.click("cdsiv_acs_members")
        // Ann, as a plain member, still gets the members list, and it shows bob, the padoq's
        // creator.
        await(host) { it.current() is SyriTorListActivity && runCatching { it.find("bob") }.isSuccess }
        assertTrue(host.describe(), runCatching { host.find("bob") }.isSuccess)
    }
}

/** Bob's padoq, which Ann has joined: its title. */
private fun memberOfBobsPadoq(): String {
    // Bob signs up and creates the chess padoq, so he is its admin.
    backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
    createPadoq("chess", "Chess club", token("bob@example.com", "secret-pass2"))
    // Posting an empty persona body with Ann's token makes her a member of Bob's padoq.
    backend.Accounts.send("POST", "cydador/chess/persona", backend.Accounts.JSON, "{}", token("ann@example.com", "secret-pass1"))
    // The title is returned because fromTheMenu looks the padoq up by its title in My groups.
    return "Chess club"
}

/** The texts shown in a view and the views inside it. */
private fun texts(view: android.view.View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * The permitted post types become a set of strings, so comparisons ignore order and duplicates.
 */
private fun kinds(padoq: JsonObject) = padoq.getAsJsonArray("permittedPostTypes").map { it.asString }.toSet()

/** The person taps the toolbar's back arrow. */
private fun up(host: AppHost, toolbar: String) {
    // The toolbar is found by name and its first ImageButton child is taken as the back arrow;
    // first throws if the toolbar holds none.
    val bar = host.find(toolbar) as ViewGroup
    (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }.performClick()
    // Idling lets the click's navigation finish before the caller checks the current screen.
    host.idle()
}

/** The padoq's details as the replacement serves them. */
private fun padoq(name: String, token: String?): JsonObject =
    (URL(backend.BackendServer.url() + "cydador/" + name).openConnection() as HttpURLConnection).run {
        // The token goes in as a bearer header; a null token turns into the text null through the
        // string template.
        setRequestProperty("Authorization", "Bearer $token")
        // The whole body is read as UTF-8 and parsed as one JSON object; an error status makes
        // inputStream throw, and a body that is not an object fails in asJsonObject.
        JsonParser.parseString(inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
    }

/** The padoq's details changed on the replacement, as its admin's PATCH does. */
private fun patch(name: String, body: String, token: String?) = OkHttpClient().newCall(Request.Builder()
    .url(backend.BackendServer.url() + "cydador/" + name).header("Authorization", "Bearer $token")
    .patch(body.toRequestBody(backend.Accounts.JSON.toMediaType())).build()).execute().close()

/** The padoq's own pages from its settings: info, terms, required info, invite, admins, a report. */
@RunWith(AppRunner::class)
class PadoqSettingsPagesTest : AnnSignedUp() {

    // The description is patched beforehand, so the info page is checked to load both title and
    // description from the server.
    @Test
    fun adminRenamesThePadoq() {
        val token = token("ann@example.com", "secret-pass1")
        createPadoq("chess", "Chess club", token)
        patch("chess", "{\"description\":\"Chess on Tuesdays\"}", token)
        val host = fromTheMenu("Chess club")
        host.click("cdsiv_acs_info")
        // The wait lasts until the name field holds the current title, because the page fills it
        // after opening.
        await(host) { it.current() is BelraTiaEditActivity && (it.find("et_abe_name") as TextView).text.toString() == "Chess club" }
        // The description field holds the padoq's description.
        assertEquals("Chess on Tuesdays", (host.find("et_abe_hint") as TextView).text.toString())
        host.type("et_abe_name", "Chess masters")
        host.type("et_abe_hint", "Chess and tea")
        // Back is pressed only after the name check has left its Checking state, so leaving acts
        // on a settled check of the new name.
        await(host) { (it.current() as BelraTiaEditActivity).viewModel.nameValidationState.value !is BelraTiaEditViewModel.NameValidationState.Checking }
        host.back()
        // The save happens on back; the wait polls the server until the new title arrives, then
        // both the title and the description are checked.
        await(host) { padoq("chess", token).get("title").asString == "Chess masters" }
        assertEquals("Chess masters", padoq("chess", token).get("title").asString)
        assertEquals("Chess and tea", padoq("chess", token).get("description").asString)
        // The info screen opened again shows the new name.
        await(host) { it.current() is CydadorSettingsActivity && (it.current() as CydadorSettingsActivity).viewModel.cydadorState.value?.title == "Chess masters" }
        host.click("cdsiv_acs_info")
        await(host) { it.current() is BelraTiaEditActivity && (it.find("et_abe_name") as TextView).text.toString() == "Chess masters" }
        assertEquals("Chess masters", (host.find("et_abe_name") as TextView).text.toString())
        assertEquals("Chess and tea", (host.find("et_abe_hint") as TextView).text.toString())
        // The toolbar's up button is named as the others are, so typed commands reach it.
        host.click("Navigate up")
        await(host) { it.current() is CydadorSettingsActivity }
    }

    @Test
    fun adminWritesThePadoqsTerms() {
        val token = token("ann@example.com", "secret-pass1")
        createPadoq("chess", "Chess club", token)
        val host = fromTheMenu("Chess club")
        host.click("cdsiv_acs_terms")
        await(host) { it.current() is EditCydadorTermsSettingsActivity }
        host.type("et_aects_terms", "Be kind.")
        host.click("b_aects_save")
        // The terms are saved under the padoq's clientAttributes as cydadorPersonaTerms, so the
        // wait lasts until that object exists.
        await(host) { it.current() is CydadorSettingsActivity && padoq("chess", token).has("clientAttributes") }
        assertEquals("Be kind.", padoq("chess", token).getAsJsonObject("clientAttributes").get("cydadorPersonaTerms").asString)
        // The settings opened again from the view show the saved terms in the editor.
        host.back()
        await(host) { it.current() is CydadorViewActivity }
        host.click("Padoq view tab settings")
        // opened is needed again because a newly opened settings screen drops early clicks.
        opened(host).click("cdsiv_acs_terms")
        await(host) { it.current() is EditCydadorTermsSettingsActivity }
        assertEquals("Be kind.", (host.find("et_aects_terms") as TextView).text.toString())
    }

    @Test
    fun adminAddsARequiredQuestion() {
        val token = token("ann@example.com", "secret-pass1")
        createPadoq("chess", "Chess club", token)
        val host = fromTheMenu("Chess club")
        // The row named cdsiv_acs_action opens the required-info settings.
        host.click("cdsiv_acs_action")
        await(host) { it.current() is CydadorRequiredInfoSettingsActivity && runCatching { it.find("et_ipdatr_add_text") }.isSuccess }
        host.type("et_ipdatr_add_text", "Your flat number?")
        // The question is added when its field loses focus.
        host.find("et_ipdatr_add_text").clearFocus()
        // Idling lets the focus change add the question before save is clicked.
        host.idle()
        // Saving shows a confirmation dialog; its positive button sends the schema.
        host.click("btn_apris_save")
        (host.dialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // The schema is searched as text because the question's place inside personaDetailsSchema
        // is not checked here.
        await(host) { "Your flat number?" in padoq("chess", token).getAsJsonObject("personaDetailsSchema").toString() }
        assertTrue("Your flat number?" in padoq("chess", token).getAsJsonObject("personaDetailsSchema").toString())
        // The required info opened again shows the question.
        await(host) { it.current() is CydadorSettingsActivity && (it.current() as CydadorSettingsActivity).viewModel.cydadorState.value?.contacts?.size == 1 }
        host.click("cdsiv_acs_action")
        await(host) { it.current() is CydadorRequiredInfoSettingsActivity && runCatching { it.find("Your flat number?") }.isSuccess }
        host.find("Your flat number?")
    }

    @Test
    fun adminReadsTheAnswersToARequiredQuestion() {
        val host = requiredInfoBobAnswered()
        // Tapping the question's title opens the answers to it, which include Bob's 12B.
        host.click("Your flat number?")
        await(host) { it.current() is CydadorRequiredInfoAnswersActivity && runCatching { it.find("12B") }.isSuccess }
        host.find("12B")
    }

    /** Scrolled down, a choice question's title shown on the row that the text question had opens nothing of that question. */
    @Test
    fun aChoiceQuestionOnTheTextQuestionsRecycledRowOpensNoAnswers() {
        // Each item starts with a comma so it can follow the flat question in the same array; for
        // 1 it yields ,{"type":"ChoiceInfoItem","id":"floor1","label":"Floor
        // 1?","options":["Yes","No"]}.
        val choices = (1..12).joinToString("") { """,{"type":"ChoiceInfoItem","id":"floor$it","label":"Floor $it?","options":["Yes","No"]}""" }
        val host = requiredInfoBobAnswered(choices)
        await(host) { runCatching { it.find("Your flat number?") }.isSuccess }
        var row = host.find("Your flat number?")
        val list = host.find("rv_apris_info") as RecyclerView
        // Climbing the parents stops at the list's direct child, the row that RecyclerView
        // recycles.
        while (row.parent !== list) row = row.parent as android.view.View
        // The title view is held by reference, so its text changes when the list binds the same
        // row to another question.
        val title = row.findViewById<TextView>(com.vitastudent.my.R.id.et_ipdtr_title)!!
        // Scrolled a little at a time, the list hands the text question's row to a choice question further down.
        for (step in 1..100) {
            // The loop stops once the row is still attached to the list and shows a choice
            // question; at most 100 steps of 20 pixels scroll 2000 pixels in all.
            if (row.parent === list && title.text.startsWith("Floor")) break
            list.scrollBy(0, 20)
            host.idle()
        }
        assertTrue(title.text.toString(), row.parent === list && title.text.startsWith("Floor"))
        // Clicking the choice question's title must leave the required-info screen open, with no
        // answers screen for that question.
        host.click(title.text.toString())
        assertTrue("on ${host.current()}", host.current() is CydadorRequiredInfoSettingsActivity)
    }

    @Test
    fun memberCopiesThePadoqsInviteLink() {
        val host = fromTheMenu(memberOfBobsPadoq())
        host.click("cdsiv_acs_invite_members")
        await(host) { it.current() is CydadorInviteMembersActivity && (it.find("tv_apim_link") as TextView).text.isNotBlank() }
        val link = "https://" + (host.find("tv_apim_link") as TextView).text
        host.click("tv_apim_copy_link")
        // The clipboard is read from the current activity's ClipboardManager, where the copy
        // button put its text.
        val clipboard = host.current()!!.getSystemService(ClipboardManager::class.java)
        assertEquals(link, clipboard!!.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theAdminsTabListsOnlyTheAdmin() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        // Here Ann creates the padoq and Bob joins as bob, so Ann is the only admin.
        createPadoq("chess", "Chess club", token("ann@example.com", "secret-pass1"))
        backend.Accounts.send("POST", "cydador/chess/persona", backend.Accounts.JSON, "{\"alias\":\"bob\"}", token("bob@example.com", "secret-pass2"))
        val host = fromTheMenu("Chess club")
        host.click("cdsiv_acs_members")
        await(host) { it.current() is SyriTorListActivity && runCatching { it.find("bob") }.isSuccess }
        host.click("Padoq members list tab admins")
        // The lambda looks up the admins fragment's list on every call; single throws unless there
        // is exactly one SyriTorAdminsFragment.
        val admins = { (host.current() as SyriTorListActivity).supportFragmentManager.fragments.filterIsInstance<SyriTorAdminsFragment>()
            .single().requireView().findViewById<RecyclerView>(R.id.rv_fpml_members)!! }
        // The wait lasts until the admins list has at least one row, so it is not read while still
        // empty.
        await(host) { admins().childCount > 0 }
        // Each row becomes the list of texts in it, so the check finds ann in whichever TextView
        // holds it.
        val rows = (0 until admins().childCount).map { texts(admins().getChildAt(it)) }
        assertEquals(host.describe(), 1, rows.size)
        assertTrue(rows.toString(), "ann" in rows[0])
    }

    @Test
    fun memberReportsThePadoq() {
        val host = fromTheMenu(memberOfBobsPadoq())
        host.click("cdsiv_acs_report")
        await(host) { it.current() is SendMessageActivity }
        host.type("uet_pm_text", "Spam in every post")
        host.click("psb_pm_send_message")
        // A report is sent as a message to the server, not as a padoq change; the wait lasts until
        // its text appears in the sent messages.
        await(host) { "Spam in every post" in backend.BackendServer.sentMessages() }
        // The sent messages parse as a JSON array, and single requires that this report is the
        // only message.
        val message = JsonParser.parseString(backend.BackendServer.sentMessages()).asJsonArray.single().asJsonObject
        assertEquals("Spam in every post", message.get("message").asString)
        assertTrue(message.toString(), message.get("subject").asString.startsWith("Report Group: "))
    }
}

/** Her Chess club asks "Your flat number?" (then [more] questions), Bob answered it joining, and its required info is open. */
private fun requiredInfoBobAnswered(more: String = ""): AppHost {
    val token = token("ann@example.com", "secret-pass1")
    createPadoq("chess", "Chess club", token)
    // The question's JSON is left without its closing brace, so each use closes it differently:
    // the schema adds a brace, and Bob's answer adds an answer field and then the brace.
    val question = """{"type":"InfoItem","id":"flat","label":"Your flat number?""""
    // With no more questions the body becomes
    // {"personaDetailsSchema":{"requiredInfo":[{"type":"InfoItem","id":"flat","label":"Your flat
    // number?"}]}}; more is inserted after that object.
    patch("chess", """{"personaDetailsSchema":{"requiredInfo":[$question}$more]}}""", token)
    backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
    // Bob joins with his alias and an answer of 12B to the same question.
    backend.Accounts.send("POST", "cydador/chess/persona", backend.Accounts.JSON,
        """{"alias":"bob","details":{"requiredInfo":[$question,"answer":"12B"}]}}""", token("bob@example.com", "secret-pass2"))
    val host = fromTheMenu("Chess club")
    host.click("cdsiv_acs_action")
    // The wait lasts until the screen's view model has loaded the personas, so taps on a question
    // can find their answers.
    await(host) { it.current() is CydadorRequiredInfoSettingsActivity && (it.current() as CydadorRequiredInfoSettingsActivity).viewModel.personas.isNotEmpty() }
    return host
}

/** Ann logs in, opens the padoq from My groups and taps Settings, the last entry of its menu strip. */
internal fun fromTheMenu(title: String): AppHost {
    val host = home()
    host.click("My groups")
    await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find(title) }.isSuccess }
    pickPadoq(host, title)
    // The wait lasts until the padoq view's menu strip has at least one entry.
    await(host) { it.current() is CydadorViewActivity && ((it.find("posts_list") as RecyclerView).adapter?.itemCount ?: 0) > 0 }
    val strip = host.find("posts_list") as RecyclerView
    // The strip is scrolled to its last entry so the settings tab is laid out and can be found by
    // name.
    strip.scrollToPosition(strip.adapter!!.itemCount - 1)
    host.idle()
    host.click("Padoq view tab settings")
    // opened waits for the settings screen and lets it settle before it is returned.
    return opened(host)
}

private fun opened(host: AppHost): AppHost {
    await(host) { it.current() is CydadorSettingsActivity }
    // The rows drop clicks that come too soon after the screen opens.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    host.idle()
    // The check makes sure the settling did not leave the settings screen.
    assertTrue("on ${host.current()}", host.current() is CydadorSettingsActivity)
    return host
}

/** The settings' rows that leave or delete the padoq, pick its categories and manage its extras. */
@RunWith(AppRunner::class)
class PadoqSettingsRowsTest : AnnSignedUp() {

    @Test
    fun memberLeavesThePadoq() {
        val host = fromTheMenu(memberOfBobsPadoq())
        host.click("cdsiv_acs_leave")
        (host.dialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // After the confirmation the settings screen closes; the test does not check which screen
        // follows.
        await(host) { it.current() !is CydadorSettingsActivity }
        assertTrue(host.describe(), host.current() !is CydadorSettingsActivity)
        // The personas are read with Bob's token, since Ann has left; only bob may remain.
        val personas = padoqPersonas(token("bob@example.com", "secret-pass2"))
        assertEquals(personas.toString(), listOf("bob"), personas)
    }

    @Test
    fun adminAsksToDeleteThePadoq() {
        createPadoq("chess", "Chess club", token("ann@example.com", "secret-pass1"))
        val host = fromTheMenu("Chess club")
        // Deleting sends a request message to the server, with the padoq's name in the subject,
        // rather than removing the padoq.
        host.click("cdsiv_acs_delete")
        (host.dialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        await(host) { "Delete Cydador: chess" in backend.BackendServer.sentMessages() }
        val message = JsonParser.parseString(backend.BackendServer.sentMessages()).asJsonArray.single().asJsonObject
        assertEquals("Delete Cydador: chess", message.get("subject").asString)
    }
    @Test
    fun adminAddsAnExtra() {
        val token = token("ann@example.com", "secret-pass1")
        createPadoq("chess", "Chess club", token)
        val host = fromTheMenu("Chess club")
        host.click("cdsiv_acs_extras")
        await(host) { it.current() is ManageExtrasSettingsActivity && runCatching { it.find("add_extras") }.isSuccess }
        host.click("add_extras")
        val dialog = host.dialog() as MaterialDialog
        // The extra's name is typed into the dialog's input field, and the positive button adds
        // it.
        dialog.inputEditText!!.setText("Parking space")
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        await(host) { "Parking space" in padoq("chess", token).toString() }
        // The extras live under clientAttributes as a list of names, and this one must be the only
        // extra.
        assertEquals(listOf("Parking space"), padoq("chess", token).getAsJsonObject("clientAttributes").getAsJsonArray("extras").map { it.asString })
    }

    @Test
    fun memberReadsThePadoqsTerms() {
        val title = memberOfBobsPadoq()
        // Bob, its admin, has written the padoq's terms.
        patch("chess", "{\"clientAttributes\":{\"cydadorPersonaTerms\":\"Be kind.\"}}", token("bob@example.com", "secret-pass2"))
        val host = fromTheMenu(title)
        host.click("cdsiv_acs_terms")
        await(host) { it.current() is CydadorTermsActivity }
        assertEquals("Be kind.", (host.find("tv_act_terms") as TextView).text.toString())
    }

    @Test
    fun adminOfAPadoqThatAllowsGuestsOpensItsGuestPosts() {
        createPadoq("chess", "Chess club", token("ann@example.com", "secret-pass1"))
        // The guest-posts row appears only for a padoq with allowGuests set, so the detail is set
        // on the server first.
        backend.BackendServer.setPadoqDetail("chess", "allowGuests", "true")
        val host = fromTheMenu("Chess club")
        host.click("cdsiv_acs_guest_posts")
        await(host) { it.current() is FilteredPostListActivity }
        // The list screen receives what to show through the arg.filteredposts.configuration extra,
        // and it must be a Filter target for guest posts.
        val target = host.current()!!.intent.getParcelableExtra<FilteredPostListActivity.Target>("arg.filteredposts.configuration")
        assertEquals(PostFilterType.GUEST_POSTS, (target as FilteredPostListActivity.Target.Filter).filter)
    }

    @Test
    fun adminPicksThePadoqsCategory() {
        val token = token("ann@example.com", "secret-pass1")
        createPadoq("chess", "Chess club", token)
        val host = fromTheMenu("Chess club")
        host.click("cdsiv_acs_categories")
        // The categories open in a dialog; the wait needs both the dialog and its Business entry.
        await(host) { host.dialog() != null && runCatching { it.find("Business") }.isSuccess }
        host.click("Business")
        // The choice is saved after the element named back is clicked; the wait lasts until the
        // server lists a category.
        host.click("back")
        await(host) { padoq("chess", token).getAsJsonArray("categories").size() > 0 }
        assertEquals(listOf("Business"), padoq("chess", token).getAsJsonArray("categories").map { it.asString })
    }
}

/** The aliases of the chess padoq's personas on the replacement. */
private fun padoqPersonas(token: String?): List<String> =
    JsonParser.parseString(com.cydador.android.ui.main.me.account.read("cydador/chess/persona/", token)).asJsonObject
        .getAsJsonArray("personas").map { it.asJsonObject.get("alias").asString }

/** A member's notification settings for a padoq, from its settings' notifications row. */
@RunWith(AppRunner::class)
class PadoqNotificationSettingsTest : AnnSignedUp() {

    /**
     * Ann's current persona in the chess padoq is read from the server, and enablePush stands for
     * her padoq's push setting.
     */
    private fun pushesOn(): Boolean = JsonParser.parseString(read("cydador/chess/current-persona", token("ann@example.com", "secret-pass1")))
        .asJsonObject.getAsJsonObject("notificationPreferences").get("enablePush").asBoolean

    /** The padoq's notification settings opened from its settings, once her persona's flags have loaded. */
    private fun notificationSettings(host: AppHost): SwitchCompat {
        host.click("cdsiv_acs_notifications")
        // Her persona's flags have loaded when the result handler has set its id; a switch clicked before is not saved.
        await(host) { (it.current() as? CydadorNotificationsSettingsActivity)?.viewModel?.accountId != null && it.dialog() == null }
        // Idling lets the screen finish laying out before its switch is returned.
        host.idle()
        return host.find("switch_apns_switch_off_notifications") as SwitchCompat
    }

    @Test
    fun memberSwitchesThePadoqsPushesOffAndTheyStayOff() {
        val host = fromTheMenu(memberOfBobsPadoq())
        notificationSettings(host)
        // Clicking the switch sends enablePush false; the wait polls the server until that holds.
        host.click("switch_apns_switch_off_notifications")
        await(host) { !pushesOn() }
        assertFalse(pushesOn())
        // The settings are left through the toolbar's arrow and then opened again, so the switch
        // has to be filled from the saved persona.
        up(host, "toolbar_apns")
        opened(host)
        // A checked switch on the reopened page shows pushes still off, matching the saved
        // enablePush false.
        assertTrue(notificationSettings(host).isChecked)
    }
}
