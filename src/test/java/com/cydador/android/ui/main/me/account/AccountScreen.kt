package com.cydador.android.ui.main.me.account

import android.os.Looper
import com.cydador.android.ui.tile.MainTileActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import start.AppHost
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** Lets the app's main-thread and background work run until done holds (at most about fifteen seconds). */
/**
 * Taps the padoq row on the padoq selection until the screen it opens is on top: the list is rebuilt
 * when her padoqs' sync lands, which can take a row away just before the tap.
 */
internal fun pickPadoq(host: AppHost, title: String) = await(host) {
    it.current() !is com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity ||
        runCatching { it.find(title); it.click("ll_psi_container") }.let { false }
}

/** From the tile home, My groups lists her padoq so titled, and she opens it. */
internal fun openPadoq(host: AppHost, title: String) {
    host.click("My groups")
    await(host) { it.current() is com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity && runCatching { it.find(title) }.isSuccess }
    pickPadoq(host, title)
}

/** Logs Ann in; from My groups, her padoq "Knitting" opens on its posts tab, which shows her post so titled. */
internal fun herPadoqsPosts(title: String): AppHost {
    val host = home()
    openPadoq(host, "Knitting")
    await(host) { runCatching { it.find(title) }.isSuccess }
    return host
}

/**
 * From the tile home: My groups, the padoq so titled, then its menu strip's action centre (the padoq's metadata turns
 * it on), the strip scrolled until the tab shows.
 */
internal fun openActionCentre(host: AppHost, title: String) {
    openPadoq(host, title)
    await(host) {
        val strip = (it.current() as? com.cydador.android.ui.cydador.view.CydadorViewActivity)?.let { _ -> it.find("posts_list") as androidx.recyclerview.widget.RecyclerView }
        strip != null && (0 until (strip.adapter?.itemCount ?: 0)).any { p ->
            strip.scrollToPosition(p)
            it.idle()
            runCatching { it.find("Padoq view tab action centre") }.isSuccess
        }
    }
    host.click("Padoq view tab action centre")
}

/** A test class each of whose tests starts the back end's replacement with Ann signed up, and stops it after the test. */
abstract class AnnSignedUp {

    @Before
    fun startBackend() {
        backend.BackendServer.start()
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }
}

internal fun await(host: AppHost, done: (AppHost) -> Boolean) {
    repeat(600) {
        if (done(host)) return
        Thread.sleep(50)
        host.idle()
    }
}

/** Logs Ann in from the start; she lands on the tile home, whose tiles show. */
internal fun home(): AppHost = AppHost().also { it.launch(); logIn(it) }

/** Logs her out from the account screen (its tenth row, confirmed) and in again: the tile home is on top. */
internal fun logOutAndIn(host: AppHost) {
    host.click("tenth_item")
    await(host) { it.dialog() != null }
    host.click("Account label logout dialog positive action")
    await(host) { it.current() is com.cydador.android.features.onboarding.splash.OnboardingSplashActivity }
    logIn(host)
}

/** Logs Ann in from the onboarding splash, to the tile home. */
private fun logIn(host: AppHost) {
    host.click("psgb_aos_login")
    host.type("email_input", "ann@example.com")
    host.type("password_input", "secret-pass1")
    host.click("submit_button")
    await(host) { it.current() is MainTileActivity && runCatching { it.find("Account") }.isSuccess }
    // The tiles drop clicks that come too soon after their screen opens.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    host.idle()
}

/** Logs Ann in from the start, then opens the account screen with the home menu's account tile. */
internal fun accountScreen(): AppHost {
    val host = home()
    host.click("Account")
    await(host) { it.current() is AccountActivity }
    // The rows drop clicks that come too soon after the screen opens.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    host.idle()
    return host
}

/** A padoq (public unless said) made on the replacement by the user whose access token is given, as another of their devices would. */
internal fun createPadoq(name: String, title: String, token: String?, privacy: String = "PUBLIC") {
    backend.Accounts.send("POST", "cydador", backend.Accounts.JSON,
        "{\"name\":\"$name\",\"title\":\"$title\",\"privacyLevel\":\"$privacy\",\"colour\":\"RED\"}", token)
}

/** The user's access token from the replacement, or null when it refuses the password. */
internal fun token(user: String, password: String): String? = try {
    val body = "grant_type=password&userName=${URLEncoder.encode(user, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}"
    val json = backend.Accounts.send("POST", "token", "application/x-www-form-urlencoded", body, null)
    JsonParser.parseString(json).asJsonObject.get("access_token").asString
} catch (e: IOException) {
    null
}

/** What the replacement serves at the path (a GET) to the user whose access token is given. */
internal fun read(path: String, token: String?): String =
    (URL(backend.BackendServer.url() + path).openConnection() as HttpURLConnection).run {
        setRequestProperty("Authorization", "Bearer $token")
        inputStream.readBytes().toString(Charsets.UTF_8)
    }

/** The user's profile as the replacement serves it (current-user). */
internal fun currentUser(password: String, user: String = "ann@example.com"): JsonObject =
    JsonParser.parseString(read("current-user", token(user, password))).asJsonObject
