package com.cydador.android.ui.main.explore

import android.location.Address
import android.os.Looper
import com.cydador.android.core.ui.features.location.SearchLocationActivity
import com.cydador.android.features.calendar.CydadorCalendarActivity
import com.google.android.libraries.places.api.net.PlacesServer
import com.cydador.android.features.padoqcreation.CreateCydadorActivity
import app.gartaren.GartaRenFragment
import com.cydador.android.ui.padoqprofile.join.JoinCydadorActivity
import com.cydador.android.ui.main.me.account.read
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.padoqprofile.view.NonMemberCydadorFeedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/** Explore from the start: the home menu's Explore lists public padoqs and opens one she is not in as a non-member. */
@RunWith(AppRunner::class)
class ExploreTest {

    @Before
    fun startBackend() {
        backend.BackendServer.start()
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
        System.clearProperty("backend.cydadorCategories")
        System.clearProperty("backend.provisionPadoqs")
    }

    /** In a deployment whose categories are the users' interests, the All tab lists every public padoq. */
    @Test
    fun exploreListsAnotherUsersPadoqAndOpensItForANonMember() {
        System.setProperty("backend.cydadorCategories", "false")
        createPadoq("walkers", "Walkers", token("bob@example.com", "secret-pass2"))
        val host = home()
        host.click("Explore")
        await(host) { it.current() is ExploreActivity && runCatching { it.find("Walkers") }.isSuccess }
        host.click("Walkers")
        await(host) { it.current() is NonMemberCydadorFeedActivity }
        assertEquals("walkers", (host.current() as NonMemberCydadorFeedActivity).configuration.title)
    }

    /**
     * With padoq categories (the default), she picks a category and finds the padoqs listing subcategories under it,
     * grouped by those subcategories.
     */
    @Test
    fun exploreGroupsACategorysPadoqsUnderTheirSubcategories() {
        backend.Accounts.send("POST", "cydador", backend.Accounts.JSON, "{\"name\":\"runners\",\"title\":\"Runners\"," +
            "\"privacyLevel\":\"PUBLIC\",\"colour\":\"RED\",\"categories\":[\"Sport\"]," +
            "\"subcategories\":[{\"category\":\"Sport\",\"subcategories\":[\"running\"]}]}", token("bob@example.com", "secret-pass2"))
        backend.Accounts.send("POST", "cydador", backend.Accounts.JSON, "{\"name\":\"walkers\",\"title\":\"Walkers\"," +
            "\"privacyLevel\":\"PUBLIC\",\"colour\":\"RED\",\"categories\":[\"Sport\"]}", token("bob@example.com", "secret-pass2"))
        val host = home()
        host.click("Explore")
        await(host) { it.current() is ExploreActivity && runCatching { it.find("Sport") }.isSuccess }
        host.click("Sport")
        await(host) { runCatching { it.find("Runners") }.isSuccess }
        host.find("running")
        assertTrue(runCatching { host.find("Walkers") }.isFailure)
        host.click("Runners")
        await(host) { it.current() is NonMemberCydadorFeedActivity }
        assertEquals("runners", (host.current() as NonMemberCydadorFeedActivity).configuration.title)
    }

    /** A search (three letters at least, sent with Enter) lists the padoqs whose name or title holds it, each row with its categories apart, and opens one. */
    @Test
    fun searchFindsThePadoqsHoldingTheText() {
        System.setProperty("backend.cydadorCategories", "false")
        val bob = token("bob@example.com", "secret-pass2")
        backend.Accounts.send("POST", "cydador", backend.Accounts.JSON, "{\"name\":\"walkers\",\"title\":\"Walkers\"," +
            "\"privacyLevel\":\"PUBLIC\",\"colour\":\"RED\",\"categories\":[\"Sport\",\"Outdoors\"]}", bob)
        createPadoq("knitters", "Knitters", bob)
        val host = home()
        host.click("Explore")
        await(host) { it.current() is ExploreActivity && runCatching { it.find("Knitters") }.isSuccess }
        host.type("uet_ef_search", "walk")
        host.enter("uet_ef_search")
        await(host) { runCatching { it.find("rv_ef_search_results") }.isSuccess && runCatching { it.find("Walkers") }.isSuccess }
        assertTrue(runCatching { host.find("Knitters") }.isFailure)
        host.find("rv_ef_search_results/Sport, Outdoors")
        host.click("Walkers")
        await(host) { it.current() is NonMemberCydadorFeedActivity }
        assertEquals("walkers", (host.current() as NonMemberCydadorFeedActivity).configuration.title)
    }

    /** From the padoq she found, she joins under an alias she types: the form finds it free (G18), and her persona has it. */
    @Test
    fun sheJoinsAPadoqUnderTheAliasSheTypes() {
        System.setProperty("backend.cydadorCategories", "false")
        createPadoq("walkers", "Walkers", token("bob@example.com", "secret-pass2"))
        val host = home()
        host.click("Explore")
        await(host) { it.current() is ExploreActivity && runCatching { it.find("Walkers") }.isSuccess }
        host.click("Walkers")
        await(host) { it.current() is NonMemberCydadorFeedActivity && runCatching { it.find("tv_anmpv_join") }.isSuccess }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("tv_anmpv_join")
        await(host) { it.current() is JoinCydadorActivity && runCatching { it.find("et_fjd_alias") }.isSuccess }
        host.type("et_fjd_alias", "annie")
        // The alias is looked up once she stops typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val form = (host.current() as JoinCydadorActivity).supportFragmentManager.fragments.filterIsInstance<GartaRenFragment>().first()
        await(host) { form.joinViewModel.formState.value?.isLoading == false }
        assertEquals("annie", form.joinViewModel.formState.value?.aliasLookupMessage)
        host.click("cb_fjd_agreement")
        host.click("psgb_fjd_continue")
        await(host) { read("cydador/walkers/persona", token("bob@example.com", "secret-pass2")).contains("\"annie\"") }
        assertTrue(read("cydador/walkers/persona", token("bob@example.com", "secret-pass2")).contains("\"annie\""))
    }

    /** Where explore finds no padoq, its create button (the deployment provisions padoqs) opens the padoq wizard. */
    @Test
    fun exploresCreateButtonOpensThePadoqWizard() {
        System.setProperty("backend.cydadorCategories", "false")
        System.setProperty("backend.provisionPadoqs", "true")
        val host = home()
        host.click("Explore")
        await(host) { it.current() is ExploreActivity && runCatching { it.find("psgb_ef_create_cydador") }.isSuccess }
        host.click("psgb_ef_create_cydador")
        await(host) { it.current() is CreateCydadorActivity }
        assertTrue("on ${host.current()}", host.current() is CreateCydadorActivity)
    }

    /** From a padoq she found, the non-member view's events button opens the padoq's calendar. */
    @Test
    fun theNonMemberViewsEventsButtonOpensThePadoqsCalendar() {
        System.setProperty("backend.cydadorCategories", "false")
        createPadoq("walkers", "Walkers", token("bob@example.com", "secret-pass2"))
        val host = home()
        host.click("Explore")
        await(host) { it.current() is ExploreActivity && runCatching { it.find("Walkers") }.isSuccess }
        host.click("Walkers")
        await(host) { it.current() is NonMemberCydadorFeedActivity && runCatching { it.find("tv_anmpv_events") }.isSuccess }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("tv_anmpv_events")
        await(host) { it.current() is CydadorCalendarActivity }
        assertTrue("on ${host.current()}", host.current() is CydadorCalendarActivity)
    }

    /** A search narrowed to a place picked on the location screen (the places server knows it) lists only the padoqs near it. */
    @Test
    fun aPickedPlaceNarrowsTheSearchToPadoqsNearIt() {
        val host = walkersSearched("Leeds", 53.8, -1.55, "[53.79,-1.54]")
        host.click("uet_ef_location")
        await(host) { it.current() is SearchLocationActivity }
        host.type("uet_sl_title", "Leeds")
        // The places are looked up once she stops typing.
        await(host) { runCatching { it.find("rv_sl_locations/Leeds") }.isSuccess }
        host.click("rv_sl_locations/Leeds")
        await(host) { it.current() is ExploreActivity && runCatching { it.find("London walkers") }.isFailure }
        host.find("rv_ef_search_results/Leeds walkers")
        assertTrue(runCatching { host.find("London walkers") }.isFailure)
    }
}

/**
 * Bob's public padoqs "<town> walkers" (at the coordinates given) and "London walkers", where the deployment's categories are
 * the users' interests; the places server knows the town at its latitude and longitude. Ann logs in, opens the home menu's
 * Explore and searches for "walkers" (sent with Enter): the results list London walkers.
 */
internal fun walkersSearched(town: String, latitude: Double, longitude: Double, at: String): AppHost {
    System.setProperty("backend.cydadorCategories", "false")
    PlacesServer.register(Address(Locale.UK).apply { featureName = town; locality = town; this.latitude = latitude; this.longitude = longitude })
    val bob = token("bob@example.com", "secret-pass2")
    for ((name, coordinates) in listOf(town to at, "London" to "[51.5,-0.12]")) {
        backend.Accounts.send("POST", "cydador", backend.Accounts.JSON, "{\"name\":\"${name.lowercase()}-walkers\",\"title\":\"$name walkers\"," +
            "\"privacyLevel\":\"PUBLIC\",\"colour\":\"RED\",\"location\":{\"name\":\"$name\",\"coordinates\":$coordinates}}", bob)
    }
    val host = home()
    host.click("Explore")
    await(host) { it.current() is ExploreActivity && runCatching { it.find("London walkers") }.isSuccess }
    host.type("uet_ef_search", "walkers")
    host.enter("uet_ef_search")
    await(host) { runCatching { it.find("rv_ef_search_results/London walkers") }.isSuccess }
    return host
}
