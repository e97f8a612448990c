package com.cydador.android.core.ui.mediapicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.database.MatrixCursor
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import app.createpost.bindings.CreatePostFragment
import com.cydador.android.shared.video.FullScreenVideoActivity
import com.cydador.android.ui.createpost.ComposerTest
import com.cydador.android.ui.createpost.CreatePostActivity
import com.cydador.android.ui.createpost.composer
import com.cydador.android.ui.createpost.lastPost
import com.cydador.android.ui.createpost.walkersOfBob
import com.cydador.android.ui.main.me.account.await
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.network.api.GifServer
import com.vitastudent.my.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import com.google.android.exoplayer2.ui.PlayerView
import start.AppRunner
import productsummary.ProductSummaryParcel
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import java.io.File
import java.net.URL

/** The composer's media picker from the start: a GIF from its GIF tab, a picture from the camera, a video from the gallery. */
@RunWith(AppRunner::class)
class MediaPickerTest {

    private lateinit var bob: String

    @Before
    fun startBackend() {
        bob = walkersOfBob()
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }

    /** The GIF server's trending GIF shows on the GIF tab she taps; picked, it waits in the composer. */
    @Test
    fun sheAttachesAGifFromTheGifTab() {
        val gif = "https://media.gif.example/wave.gif"
        GifServer.register(Media("wave").apply { title = "Wave"; images = Media.Images(Media.Image(gif, 200, 150)) })
        val host = composer()
        host.click("civ_fcp_file")
        await(host) { it.current() is MediaPickerActivity }
        // She taps the GIF tab's word, which its frame answers.
        val tab = host.find("GIF")
        assertTrue("the GIF tab is not drawn", tab.isShown && tab.height > 0)
        host.click("GIF")
        val gifs = { (host.current() as? MediaPickerActivity)?.supportFragmentManager?.fragments
            ?.firstOrNull { it is app.comment.gif.CommentGifFragment }?.view?.findViewById<RecyclerView>(R.id.rv_fcbg_items) }
        await(host) { (gifs()?.adapter?.itemCount ?: 0) > 0 }
        gifs()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.idle()
        if (host.current() is MediaPickerActivity) host.click("fab_acb_action")
        await(host) { it.current() is CreatePostActivity }
        assertEquals(setOf(gif), (host.current() as CreatePostActivity).viewModel.mutableMentionIds.value)
    }

    /** The camera button asks the device's camera (played here: it writes its picture where asked); the picture waits in the composer. */
    @Test
    fun sheAttachesAPictureFromTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val host = composer()
        host.click("civ_fcp_file")
        await(host) { it.current() is MediaPickerActivity }
        // She taps the camera button, which a person can only do where it is drawn with a size.
        val camera = host.find("fl_acb_camera")
        assertTrue("the camera button is not drawn", camera.isShown && camera.width > 0 && camera.height > 0)
        host.click("fl_acb_camera")
        val picker = host.current() as MediaPickerActivity
        val chooser = host.unanswered.last()
        val capture = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The app's file provider shares its cache folder: the picture goes to the file the uri names there.
        File(picker.cacheDir, output.lastPathSegment!!).writeBytes(byteArrayOf(1, 2, 3))
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, null)
        host.idle()
        await(host) { it.current() is CreatePostActivity }
        assertEquals(setOf(output.toString()), (host.current() as CreatePostActivity).viewModel.mutableMentionIds.value)
    }

    /** While the camera is in front, Android remakes the picker: the picture still comes back to the composer. */
    @Test
    fun herCameraPictureComesBackAfterThePickerIsRemade() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val host = composer()
        host.click("civ_fcp_file")
        await(host) { it.current() is MediaPickerActivity }
        host.click("fl_acb_camera")
        val chooser = host.unanswered.last()
        val output = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        host.recreate()
        val picker = host.current() as MediaPickerActivity
        File(picker.cacheDir, output.lastPathSegment!!).writeBytes(byteArrayOf(1, 2, 3))
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, null)
        host.idle()
        await(host) { it.current() is CreatePostActivity }
        assertEquals(setOf(output.toString()), (host.current() as CreatePostActivity).viewModel.mutableMentionIds.value)
    }

    /** She opens the picker again and backs out of it: the picture she picked before still waits in the composer. */
    @Test
    fun backingOutOfThePickerKeepsHerPicture() {
        Robolectric.setupContentProvider(ComposerTest.Gallery::class.java, "media")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val host = composer()
        host.click("civ_fcp_file")
        await(host) { it.current() is MediaPickerActivity && runCatching { it.pick("rv_fcbg_items", 0) }.isSuccess }
        if (host.current() is MediaPickerActivity) host.click("fab_acb_action")
        await(host) { it.current() is CreatePostActivity }
        val picked = setOf("content://media/external/images/media/1")
        assertEquals(picked, (host.current() as CreatePostActivity).viewModel.mutableMentionIds.value)
        host.click("civ_fcp_file")
        await(host) { it.current() is MediaPickerActivity }
        host.back()
        await(host) { it.current() is CreatePostActivity }
        assertEquals(picked, (host.current() as CreatePostActivity).viewModel.mutableMentionIds.value)
    }

    /** A video picked from the gallery shows its preview in the composer; tapped, the preview plays it full screen. */
    @Test
    fun herPickedVideoPlaysFullScreenFromItsPreview() {
        Robolectric.setupContentProvider(Videos::class.java, "media")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val host = composer()
        host.click("civ_fcp_file")
        await(host) { it.current() is MediaPickerActivity && runCatching { it.pick("rv_fcbg_items", 0) }.isSuccess }
        if (host.current() is MediaPickerActivity) host.click("fab_acb_action")
        await(host) { it.current() is CreatePostActivity }
        val composer = (host.current() as CreatePostActivity).supportFragmentManager.fragments.filterIsInstance<CreatePostFragment>().single()
        (composer.binding.content.mediaPreview.contentFrame as android.view.View).performClick()
        host.idle()
        await(host) { it.current() is FullScreenVideoActivity }
        assertEquals("content://media/external/video/media/2", host.current()!!.intent.getStringExtra("video_uri"))
    }

    /**
     * A video picked from the gallery goes with her post: the replacement holds it as the post's attachment, and the
     * upload worker sends its bytes there by tus, which the replacement then serves at the attachment's address.
     */
    @Test
    fun herPickedVideoGoesWithHerPost() {
        val video = ByteArray(60000) { it.toByte() }
        postVideo(video)
        assertEquals("The waterfall", lastPost(bob).get("text").asString)
        assertArrayEquals(video, served())
    }

    /**
     * Her posted video's card in the padoq: she plays it in the card, taps the video for its controls, and the
     * full-screen button opens it full screen on the video the replacement streams.
     */
    @Test
    fun herPostedVideoOpensFullScreenFromItsCard() {
        val host = postVideo(ByteArray(60000) { it.toByte() })
        // Her post done, the app shows the padoq, its posts with her card, which plays her video once it has its size.
        val player = { h: AppHost -> (h.find("pv_bvv_video") as PlayerView).player }
        await(host) { it.current() is CydadorViewActivity && runCatching { it.find("iv_bvv_play").isShown || player(it) != null }.getOrDefault(false) }
        // She taps play, unless the list already plays her video as it came into view.
        if (player(host) == null) host.click("iv_bvv_play")
        // Her tap on the playing video shows its controls.
        host.find("pv_bvv_video").performClick()
        host.idle()
        val fullScreen = host.find("ib_lvc_full_screen")
        assertTrue("the full-screen button is not drawn", fullScreen.isShown && fullScreen.height > 0)
        fullScreen.performClick()
        host.idle()
        await(host) { it.current() is FullScreenVideoActivity }
        val stream = lastPost(bob).getAsJsonArray("attachments")[0].asJsonObject.getAsJsonObject("mediaData").get("m3u8StreamLink").asString
        assertEquals(stream, host.current()!!.intent.getParcelableExtra<ProductSummaryParcel>("videoAttachment")!!.sku)
    }

    /** The bytes the replacement serves at her last post's attachment's address, once it serves them. */
    private fun served() = runCatching { URL(lastPost(bob).getAsJsonArray("attachments")[0].asJsonObject.get("uri").asString).readBytes() }.getOrNull()

    /** Ann posts "The waterfall" on Walkers with the gallery's one video, whose bytes are these; the replacement serves them. */
    private fun postVideo(video: ByteArray): AppHost {
        Robolectric.setupContentProvider(Videos::class.java, "media")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(RuntimeEnvironment.getApplication().contentResolver)
            .registerInputStreamSupplier(Uri.parse("content://media/external/video/media/2")) { video.inputStream() }
        val host = composer()
        host.click("civ_fcp_file")
        await(host) { it.current() is MediaPickerActivity && runCatching { it.pick("rv_fcbg_items", 0) }.isSuccess }
        if (host.current() is MediaPickerActivity) host.click("fab_acb_action")
        await(host) { it.current() is CreatePostActivity }
        host.type("et_ccpm_message", "The waterfall")
        host.click("tv_acp_post")
        await(host) { served() != null }
        return host
    }

    /** The device's media store: one video of a minute, no pictures. */
    class Videos : ComposerTest.Gallery() {
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(projection ?: arrayOf("_id")).apply {
                if (uri.path.orEmpty().contains("video")) addRow(projection.orEmpty().map { if (it == "_id") "2" else "60000" })
            }

        override fun getType(uri: Uri) = "video/mp4"
    }
}
