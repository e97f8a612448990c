package com.cydador.android.ui.createpost

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import com.cydador.android.ui.main.MainTabActivity
import com.cydador.android.ui.main.homefeed.createpadoqprompt.CreateCydadorPromptActivity
import java.time.Duration
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.vitastudent.my.R
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.core.ui.mediapicker.MediaPickerActivity
import com.cydador.android.ui.createpost.recipients.CreatePostRecipientsActivity
import com.cydador.android.ui.createpost.media.moneyrequest.products.PaymentRequestProductsActivity
import com.cydador.android.ui.createpost.media.moneyrequest.requiredinfo.RequiredInfoActivity
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.pickPadoq
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import start.AppHost
import start.AppRunner

/** Starts the replacement with Bob's padoq Walkers, which Ann has joined; Bob's token. */
internal fun walkersOfBob(): String {
    backend.BackendServer.start()
    backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
    backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
    val bob = token("bob@example.com", "secret-pass2")!!
    createPadoq("walkers", "Walkers", bob)
    backend.Accounts.send("POST", "cydador/walkers/persona", backend.Accounts.JSON, "{}", token("ann@example.com", "secret-pass1"))
    return bob
}

/** Ann, from the home's create button, opens the composer on Walkers. */
internal fun composer(): AppHost {
    val host = home()
    host.click("create_post")
    await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Walkers") }.isSuccess }
    pickPadoq(host, "Walkers")
    await(host) { it.current() is CreatePostActivity && runCatching { it.find("et_ccpm_message") }.isSuccess }
    return host
}

/** The last post of Walkers, as Bob reads it. */
internal fun lastPost(bob: String) = JsonParser.parseString(read("cydador/walkers/post", bob)).let { json ->
    val posts = if (json.isJsonArray) json.asJsonArray else json.asJsonObject.getAsJsonArray("posts")
    posts.last().asJsonObject
}

/** The bytes the device's content resolver gives for the picture at the uri: a small PNG. */
internal fun picture(uri: Uri) = shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) {
    java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray().inputStream()
}

/** The post's text once it holds one picture (a PNG of 40 x 30, as picture() gives), else null. */
internal fun picturePosted(post: com.google.gson.JsonObject): String? = post.getAsJsonArray("attachments")?.singleOrNull()?.asJsonObject
    ?.takeIf { it.getAsJsonObject("mediaData")?.get("width")?.asInt == 40 }
    ?.let { post.get("text").asString }

/** Types into the add field of a tag list (a poll's options, questions or tags) and presses Done. */
internal fun addTo(host: AppHost, list: String, text: String) {
    val field = (host.find(list) as View).findViewById<EditText>(R.id.et_ita_action)!!
    field.requestFocus()
    field.setText(text)
    field.onEditorAction(EditorInfo.IME_ACTION_DONE)
    host.idle()
}

/** The composer's audience and mentions, from the start: Ann posts in Bob's padoq, which she has joined. */
@RunWith(AppRunner::class)
class ComposerTest {

    private lateinit var bob: String

    @Before
    fun startBackend() {
        bob = walkersOfBob()
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }

    private fun lastPost() = lastPost(bob)

    @Test
    fun sheMentionsAPersonaOfThePadoq() {
        val host = composer()
        await(host) {
            (it.current() as CreatePostActivity).viewModel.personasForMentions.value is PostDataViewModel.PersonasForMentionsState.PersonasLoadedState
        }
        host.type("et_ccpm_message", "Thanks @bob for the map")
        host.click("tv_acp_post")
        await(host) { it.current() !is CreatePostActivity }
        assertEquals("[\"bob\"]", lastPost().get("mentions").toString())
    }

    @Test
    fun shePicksTheRecipientsOfHerPost() {
        val host = composer()
        await(host) {
            (it.current() as CreatePostActivity).viewModel.personasForMentions.value is PostDataViewModel.PersonasForMentionsState.PersonasLoadedState
        }
        host.click("b_acp_audience")
        await(host) { it.current() is CreatePostRecipientsActivity && runCatching { it.find("bob") }.isSuccess }
        host.click("bob")
        host.click("tv_acpr_done")
        await(host) { it.current() is CreatePostActivity }
        host.type("et_ccpm_message", "Map for Sunday")
        host.click("tv_acp_post")
        await(host) { it.current() !is CreatePostActivity }
        val bobsPersona = JsonParser.parseString(read("cydador/walkers/current-persona", bob)).asJsonObject.get("id").asString
        assertEquals("[\"$bobsPersona\"]", lastPost().get("recipientIds").toString())
    }

    @Test
    fun sheAddressesHerPostToTheGuests() {
        val host = composer()
        await(host) { (it.current() as CreatePostActivity).viewModel.memberInfo.value != null }
        host.click("b_acp_audience")
        await(host) { it.current() is CreatePostRecipientsActivity }
        host.click("cb_acpr_guests")
        host.click("tv_acpr_done")
        await(host) { it.current() is CreatePostActivity }
        host.type("et_ccpm_message", "Guests welcome on Sunday")
        host.click("tv_acp_post")
        await(host) { it.current() !is CreatePostActivity }
        assertEquals("[\"guest\"]", lastPost().get("recipientRoles").toString())
    }

    @Test
    fun herVotePollCarriesItsTagNotAsItsRecipient() {
        val host = composer()
        await(host) { (it.current() as CreatePostActivity).viewModel.configuration.value is PostDataViewModel.ConfigurationState.ConfigSuccessState }
        host.click("apmav_fcp_create_poll")
        await(host) { runCatching { it.find("options_list") }.isSuccess }
        host.type("title", "Where on Sunday?")
        addTo(host, "options_list", "Hills")
        addTo(host, "options_list", "Coast")
        addTo(host, "tags_list", "walks")
        // The poll's message, which a poll needs to be posted.
        host.type("et_ccpm_message", "Where on Sunday?")
        host.click("tv_acp_post")
        await(host) { it.current() !is CreatePostActivity }
        val post = lastPost()
        assertEquals(post.toString(), "VOTE", post.get("type").asString)
        assertEquals("[\"walks\"]", post.get("tags").toString())
        assertEquals("[]", post.get("recipientIds").toString())
    }

    /**
     * Where the deployment lets the padoq's members ask for money, a payment request made in the composer (a currency
     * of the padoq's provider, a product with its price, a question to answer) reaches the padoq.
     */
    @Test
    fun herPaymentRequestCarriesItsCurrencyProductAndQuestion() {
        backend.BackendServer.setPadoqDetail("walkers", "permittedPostTypes", "[\"BASIC\",\"PAYMENT_RQ\"]")
        backend.BackendServer.setPadoqDetail("walkers", "allowPayments", "true")
        backend.BackendServer.setPadoqPaymentProvider("walkers", "MANGO_PAY")
        val host = composer()
        await(host) { (it.current() as CreatePostActivity).viewModel.currencyConfiguration.value is PostDataViewModel.CurrencyConfigurationState.CurrencyLoadedState }
        host.type("et_ccpm_message", "Minibus to the hills")
        host.click("apmav_fcp_request_money")
        await(host) { runCatching { it.find("currency_value") }.isSuccess }
        host.click("currency_value")
        host.click("EUR")
        host.click(host.current()!!.getString(R.string.cydador_create_post_money_request_payment_type_product))
        await(host) { runCatching { it.find("edit_products_title") }.isSuccess }
        host.click("edit_products_title")
        await(host) { it.current() is PaymentRequestProductsActivity && runCatching { it.find("fastadapter_payment_request_product_new") }.isSuccess }
        host.type("fastadapter_payment_request_product_new", "Seat")
        (host.find("fastadapter_payment_request_product_new") as EditText).onEditorAction(EditorInfo.IME_ACTION_DONE)
        await(host) { runCatching { it.find("et_lci_amount") }.isSuccess }
        host.type("et_lci_amount", "12.50")
        host.click("save")
        await(host) { it.current() is CreatePostActivity }
        host.click("required_fields_title")
        await(host) { it.current() is RequiredInfoActivity && runCatching { it.find("et_ipdatr_add_text") }.isSuccess }
        host.type("et_ipdatr_add_text", "Pick-up point")
        host.find("et_ipdatr_add_text").clearFocus()
        host.click("tv_ari_save")
        await(host) { it.current() is CreatePostActivity }
        // The request's message, which a payment request needs to be posted (the typed one became its title).
        host.type("et_ccpm_message", "Seats on the minibus")
        host.click("tv_acp_post")
        await(host) { it.current() !is CreatePostActivity }
        val post = lastPost()
        assertEquals(post.toString(), "PAYMENT_RQ", post.get("type").asString)
        val request = post.getAsJsonObject("structuredContent")
        assertEquals("EUR", request.get("currencyCode").asString)
        assertEquals("[{\"name\":\"Seat\",\"amount\":1250}]", request.get("productPricing").toString())
        assertEquals("Pick-up point", request.getAsJsonArray("info")[0].asJsonObject.get("label").asString)
    }

    /** A link typed in her post shows its preview (the page fetched: its address), and the post carries the link. */
    @Test
    fun aLinkSheTypesShowsItsPreview() {
        val host = composer()
        val page = backend.BackendServer.url() + "pages/terms"
        host.type("et_ccpm_message", "Read the terms: $page")
        val source = { runCatching { (host.find("tv_llp_source") as TextView).text.toString() }.getOrNull() }
        await(host) { source() == page }
        assertEquals(page, source())
        host.click("tv_acp_post")
        await(host) { it.current() !is CreatePostActivity }
        val link = lastPost().getAsJsonArray("links")[0].asJsonObject
        assertEquals(page, link.get("uri").asString)
        assertEquals(URL(page).host, link.get("displayText").asString)
    }

    /** The file she picks with the media button shows in the composer by its name and goes with her post. */
    @Test
    fun herFileFromTheMediaButtonShowsAndGoesWithHerPost() {
        val host = composer()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        host.click("civ_fcp_media")
        // The device's file chooser, outside the app, answers with her file.
        val file = java.io.File(host.current()!!.cacheDir, "plan.pdf").apply { writeText("%PDF-1.4 plan") }
        shadowOf(host.current()).receiveResult(host.unanswered.last { it.action == Intent.ACTION_CHOOSER }, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        host.idle()
        assertEquals("plan.pdf", (host.find("tv_tlv_title") as TextView).text.toString())
        host.click("tv_acp_post")
        await(host) { it.current() !is CreatePostActivity }
        assertEquals("plan.pdf", lastPost().getAsJsonArray("attachments")[0].asJsonObject.get("name").asString)
    }

    /**
     * The picture she picks from the gallery goes with her post: the replacement holds it as the post's attachment, and
     * serves the picture's bytes once the upload worker has sent them.
     */
    @Test
    fun herPictureFromThePickerGoesWithHerPost() {
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        picture(Uri.parse("content://media/external/images/media/1"))
        val host = composer()
        host.click("civ_fcp_file")
        await(host) { it.current() is MediaPickerActivity && runCatching { it.pick("rv_fcbg_items", 0) }.isSuccess }
        if (host.current() is MediaPickerActivity) host.click("fab_acb_action")
        await(host) { it.current() is CreatePostActivity }
        host.type("et_ccpm_message", "Our route")
        host.click("tv_acp_post")
        await(host) { runCatching { picturePosted(lastPost()) }.getOrNull() != null }
        assertEquals("Our route", picturePosted(lastPost()))
        val served = { runCatching { URL(lastPost().getAsJsonArray("attachments")[0].asJsonObject.get("uri").asString).readBytes() }.getOrNull() }
        await(host) { served() != null }
        assertEquals("PNG", served()?.copyOfRange(1, 4)?.let { String(it) })
    }

    @Test
    fun herPostSyncsThePadoqsPosts() {
        val host = composer()
        host.type("et_ccpm_message", "Map for Sunday")
        host.click("tv_acp_post")
        await(host) { it.current() !is CreatePostActivity }
        val sync = { WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("walkers:null:null").get() }
        await(host) { sync().any { it.state == WorkInfo.State.SUCCEEDED } }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), sync().map { it.state })
    }

    /** The device's media store: one picture and no videos. */
    open class Gallery : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            (projection ?: arrayOf("_display_name")).let { columns -> MatrixCursor(columns).apply {
                if (uri.path.orEmpty().contains("images")) addRow(columns.map { if (it == "_id") "1" else "1700000000" })
            } }

        override fun getType(uri: Uri) = "image/png"

        override fun insert(uri: Uri, values: ContentValues?): Uri? = null

        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}

/**
 * The tab home's camera (the deployment has no member menu, so her start leads to the tab home): the picture she takes
 * goes with the post she then writes in the padoq she picks.
 */
@RunWith(AppRunner::class)
class CameraPostTest {

    private lateinit var bob: String

    @Before
    fun startBackend() {
        System.setProperty("backend.memberMenu", "false")
        bob = walkersOfBob()
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
        System.clearProperty("backend.memberMenu")
    }

    @Test
    fun herCameraPictureGoesWithHerPost() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val host = AppHost()
        host.launch()
        host.click("psgb_aos_login")
        host.type("email_input", "ann@example.com")
        host.type("password_input", "secret-pass1")
        host.click("submit_button")
        await(host) { it.current() is CreateCydadorPromptActivity }
        host.click("occp_skip")
        val home = host.current() as MainTabActivity
        // She opens Walkers from her padoqs tab once (her persona there is then on the device, where the padoq selection reads it).
        home.findViewById<BottomNavigationView>(R.id.bnv_ma_nav)!!.selectedItemId = R.id.action_my_padoqs
        await(host) { runCatching { it.find("Walkers") }.isSuccess }
        host.click("Walkers")
        await(host) { it.current() !is MainTabActivity }
        host.back()
        await(host) { it.current() is MainTabActivity }
        home.findViewById<BottomNavigationView>(R.id.bnv_ma_nav)!!.selectedItemId = R.id.action_home
        await(host) { runCatching { it.find("camera") }.isSuccess }
        // The toolbar drops clicks that come too soon after its screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("camera")
        await(host) { runCatching { it.find("btn_lqc_photo") }.isSuccess }
        host.click("btn_lqc_photo")
        // The camera app (no activity here answers its chooser) writes her picture where asked and answers OK.
        val chooser = host.unanswered.last { it.action == Intent.ACTION_CHOOSER }
        picture(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, Intent())
        await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Walkers") }.isSuccess }
        pickPadoq(host, "Walkers")
        await(host) { it.current() is CreatePostActivity && runCatching { it.find("et_ccpm_message") }.isSuccess }
        host.type("et_ccpm_message", "From the hill")
        host.click("tv_acp_post")
        await(host) { runCatching { picturePosted(lastPost(bob)) }.getOrNull() != null }
        assertEquals("From the hill", picturePosted(lastPost(bob)))
    }
}

/** The composer's other post kinds (rate and survey polls, events): Ann posts them in Bob's padoq. */
@RunWith(AppRunner::class)
class ComposerKindsTest {

    private lateinit var bob: String

    @Before
    fun startBackend() {
        bob = walkersOfBob()
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }

    /** The composer's poll, on the given tab of its poll types. */
    private fun poll(tab: String): AppHost {
        val host = composer()
        await(host) { (it.current() as CreatePostActivity).viewModel.configuration.value is PostDataViewModel.ConfigurationState.ConfigSuccessState }
        host.click("apmav_fcp_create_poll")
        await(host) { runCatching { it.find("options_list") }.isSuccess }
        host.click(tab)
        return host
    }

    /** A rate poll (its question the message, its scale's label) reaches the padoq as a rating. */
    @Test
    fun herRatePollReachesThePadoq() {
        val host = poll("Rate")
        await(host) { runCatching { it.find("et_fqmprt_label") }.isSuccess }
        host.type("et_ccpm_message", "How was the walk?")
        host.type("et_fqmprt_label", "Out of five")
        host.click("tv_acp_post")
        await(host) { it.current() !is CreatePostActivity }
        val post = lastPost(bob)
        assertEquals(post.toString(), "VOTE", post.get("type").asString)
        val rating = post.getAsJsonObject("structuredContent")
        assertEquals("RatingPayload", rating.get("type").asString)
        assertEquals("Out of five", rating.getAsJsonObject("option").get("label").asString)
    }

    /** A survey (its questions) reaches the padoq with them. */
    @Test
    fun herSurveyReachesThePadoq() {
        val host = poll("Survey")
        await(host) { runCatching { it.find("questions_list") }.isSuccess }
        host.type("et_ccpm_message", "The Sunday walk")
        addTo(host, "questions_list", "What did you like?")
        host.click("tv_acp_post")
        await(host) { it.current() !is CreatePostActivity }
        val post = lastPost(bob)
        assertEquals(post.toString(), "SURVEY", post.get("type").asString)
        val survey = post.getAsJsonObject("structuredContent")
        assertEquals("What did you like?", survey.getAsJsonArray("questions")[0].asJsonObject.get("label").asString)
    }

    /** An event (its title; all day, as the form starts it, so it ends on its start's day) reaches the padoq as an event. */
    @Test
    fun herEventReachesThePadoq() {
        val host = composer()
        await(host) { (it.current() as CreatePostActivity).viewModel.configuration.value is PostDataViewModel.ConfigurationState.ConfigSuccessState }
        host.type("et_ccpm_message", "Bring boots")
        host.click("apmav_fcp_plan_event")
        await(host) { runCatching { it.find("all_day") }.isSuccess }
        host.type("title", "Sunday walk")
        host.click("tv_acp_post")
        await(host) { it.current() !is CreatePostActivity }
        val post = lastPost(bob)
        assertEquals(post.toString(), "EVENT", post.get("type").asString)
        assertEquals("Sunday walk", post.get("title").asString)
        val event = post.getAsJsonObject("structuredContent")
        assertEquals(event.toString(), true, event.get("allDay").asBoolean)
        assertEquals(event.get("start"), event.get("end"))
    }
}
