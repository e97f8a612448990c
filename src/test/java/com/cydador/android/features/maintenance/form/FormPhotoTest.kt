package com.cydador.android.features.maintenance.form

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.cydador.android.features.maintenance.welrorel.WelroRelActivity
import com.cydador.android.core.ui.fullscreen.ImageFullScreenViewActivity
import com.cydador.android.ui.createpost.ComposerTest
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.createpost.picture
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.posts.brivevel.BriveVelDisplayActivity
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import java.net.URL

/** A form's closing page takes her photos: they go with her reply; the form's card shows her reply. */
@RunWith(AppRunner::class)
class FormPhotoTest : AnnSignedUp() {

    @Before
    fun signUpBob() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
    }

    /**
     * The action centre's problem form, answered, with a photo picked from her gallery on its closing page: the reply holds
     * the photo; then the form's card in the padoq opens her reply, whose photo, tapped, opens full screen.
     */
    @Test
    fun herPhotoGoesWithHerFormReply() {
        val bob = token("bob@example.com", "secret-pass2")
        // Her gallery holds one picture, which the app may read.
        Robolectric.setupContentProvider(ComposerTest.Gallery::class.java, "media")
        val photo = Uri.parse("content://media/external/images/media/1")
        picture(photo)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val (host, form) = problemFormAnswered()
        // The closing page's add cell; she chooses a photo (no gallery app here answers the chooser: the test does).
        await(host) { runCatching { it.pick("rv_fff_photos", 0) }.isSuccess && runCatching { it.find("Photo choose") }.isSuccess }
        host.click("Photo choose")
        await(host) { it.unanswered.any { intent -> intent.action == Intent.ACTION_CHOOSER } }
        val chooser = host.unanswered.last { it.action == Intent.ACTION_CHOOSER }
        shadowOf(host.current()).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(photo))
        host.idle()
        host.click("btn_fa_submit")
        val replies = "cydador/hall/post/${form.get("id").asString}/version/1/reply"
        val attachment = { runCatching { JsonParser.parseString(read(replies, bob)).asJsonObject.getAsJsonArray("posts")
            .single().asJsonObject.getAsJsonArray("attachments")[0].asJsonObject }.getOrNull() }
        await(host) { attachment() != null }
        assertEquals("The loom", JsonParser.parseString(read(replies, bob)).asJsonObject.getAsJsonArray("posts").single().asJsonObject
            .getAsJsonObject("structuredContent").getAsJsonArray("sections")[0].asJsonObject.getAsJsonArray("questions")[0].asJsonObject
            .get("answer").asString)
        // The upload worker sends the photo's bytes, which the replacement then serves.
        val served = { runCatching { URL(attachment()!!.get("uri").asString).readBytes() }.getOrNull() }
        await(host) { served() != null }
        assertEquals("PNG", served()?.copyOfRange(1, 4)?.let { String(it) })
        // Back in the padoq, the form's card opens her reply; its photo, tapped, opens full screen.
        await(host) {
            if (it.current() is WelroRelActivity) it.back()
            it.current() is CydadorViewActivity && runCatching { it.find("Report a fault") }.isSuccess
        }
        host.click("Report a fault")
        await(host) { it.current() is BriveVelDisplayActivity && runCatching { it.find("The loom"); it.find("iv_lpip_top_start_image") }.isSuccess }
        host.click("iv_lpip_top_start_image")
        await(host) { it.current() is ImageFullScreenViewActivity }
        assertEquals(host.describe(), arrayListOf(attachment()!!.get("uri").asString), host.current()!!.intent.getStringArrayListExtra("IMAGES"))
    }
}
