package com.cydador.android.ui.main.me.account

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.ui.view.InfoItemArrowedView
import com.cydador.android.ui.main.me.account.interests.EditInterestsActivity
import com.vitastudent.my.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.AppRunner

/**
 * Profile details from the start: log in, open the account screen as the home menu's account tile
 * does, tap a detail row and change it; the change reaches the back end's replacement.
 */
@RunWith(AppRunner::class)
class AccountDetailsTest : AnnSignedUp() {

    @After
    fun clearTheCategoriesSetting() {
        System.clearProperty("backend.cydadorCategories")
    }

    /** The profile the replacement holds for ann. */
    /** The account screen once it shows the profile from the replacement. */
    private fun loadedAccountScreen() = accountScreen().also { host ->
        await(host) { it.current()!!.findViewById<InfoItemArrowedView>(R.id.gender)!!.value != null }
    }

    /** Chooses the item of the dialog's list that shows this text. */
    private fun choose(host: AppHost, text: String) {
        val item = host.find(text)
        val list = item.parent as ListView
        list.performItemClick(item, list.getPositionForView(item), 0)
        host.idle()
    }

    /** The text field of the dialog's view tree. */
    private fun field(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { field(group.getChildAt(it)) } }

    private fun row(host: AppHost, id: Int) = host.current()!!.findViewById<InfoItemArrowedView>(id)!!.value.toString()

    @Test
    fun genderChangesFromItsPicker() {
        val host = loadedAccountScreen()
        host.click("gender")
        await(host) { it.dialog() != null }
        choose(host, host.current()!!.getString(R.string.gender_other))
        await(host) { currentUser("secret-pass1").get("gender").asString == "OTHER" }
        assertEquals("OTHER", currentUser("secret-pass1").get("gender").asString)
        assertEquals(host.current()!!.getString(R.string.gender_other), row(host, R.id.gender))
        // The change's end reaches the screen: its loading bar (shown after 300 ms of saving) ends hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.idle()
        assertTrue(host.describe(), host.current()!!.findViewById<View>(R.id.mpb_aa_loading)!!.visibility != View.VISIBLE)
    }

    @Test
    fun birthDateShowsAndItsRowOpensNothing() {
        val host = loadedAccountScreen()
        assertEquals("01 May 1990", row(host, R.id.date_of_birth))
        host.click("date_of_birth")
        assertNull(host.dialog())
        assertTrue(host.current() is AccountActivity)
    }

    @Test
    fun countryAndPostcodeReachTheBackEnd() {
        val host = loadedAccountScreen()
        host.click("country_of_residence")
        await(host) { it.dialog() != null }
        choose(host, "Albania")
        await(host) { currentUser("secret-pass1").get("clientAttributes")?.asJsonObject?.get("countryOfResidence") != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.idle()
        // The picker opened again ticks the saved country.
        host.click("country_of_residence")
        await(host) { it.dialog() != null }
        val list = host.dialog()!!.window!!.decorView.let { generateSequence(listOf(it)) { level -> level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }.flatten() }
            .first { it is ListView } as ListView
        assertEquals(host.describe(), "Albania", list.adapter.getItem(list.checkedItemPosition).toString())
        host.dialog()!!.dismiss()
        host.idle()
        host.click("post_code")
        await(host) { it.dialog() != null }
        field(host.screen()!!)!!.setText("75001")
        host.click(host.current()!!.getString(R.string.apply))
        await(host) { currentUser("secret-pass1").get("clientAttributes")?.asJsonObject?.get("postcode") != null }
        val attributes = currentUser("secret-pass1").getAsJsonObject("clientAttributes")
        assertEquals("AL", attributes.get("countryOfResidence").asString)
        assertEquals("75001", attributes.get("postcode").asString)
        assertEquals("75001", row(host, R.id.post_code))
        // The screen opened again shows what was saved, and so does it after a new log-in, from the replacement's answer.
        host.back()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("Account")
        await(host) { it.current() is AccountActivity && runCatching { row(it, R.id.post_code) }.getOrNull() == "75001" }
        assertEquals(host.describe(), "75001", row(host, R.id.post_code))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        logOutAndIn(host)
        host.click("Account")
        await(host) { it.current() is AccountActivity && runCatching { row(it, R.id.post_code) }.getOrNull() == "75001" }
        assertEquals(host.describe(), "75001", row(host, R.id.post_code))
        assertEquals("Albania", row(host, R.id.country_of_residence))
    }

    @Test
    fun interestsAreChosenAndSaved() {
        // A deployment that uses interests rather than padoq categories.
        System.setProperty("backend.cydadorCategories", "false")
        val host = loadedAccountScreen()
        host.click("iiav_ca_your_interests")
        await(host) { it.current() is EditInterestsActivity }
        await(host) { it.current()!!.findViewById<RecyclerView>(R.id.rv_cff_recycler)?.adapter?.itemCount ?: 0 > 0 }
        // A person taps the interests' chips; Save stays off until three are chosen, and a tap on it then does nothing.
        host.click("Cooking")
        host.click("Football")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("ccf_btn_save")
        assertTrue("on ${host.describe()}", host.current() is EditInterestsActivity)
        assertTrue(host.describe(), host.find("Football").isSelected)
        host.pick("rv_cff_recycler", 2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("ccf_btn_save")
        await(host) { it.current() is AccountActivity }
        assertTrue("on ${host.describe()}", host.current() is AccountActivity)
        val saved = currentUser("secret-pass1").getAsJsonArray("interestGroups").map { it.asString }
        assertEquals(3, saved.size)
        assertEquals(saved, (host.current() as AccountActivity).viewModel.tags)
    }
}
