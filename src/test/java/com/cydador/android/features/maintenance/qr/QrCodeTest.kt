package com.cydador.android.features.maintenance.qr

import android.Manifest
import com.cydador.android.features.maintenance.form.FormActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.tile.drawer
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import start.AppHost
import start.AppRunner

/** A QR code from the start: the home menu's scan tile, or the drawer's, opens the scanner, and the code it reads opens its form. */
@RunWith(AppRunner::class)
class QrCodeTest : AnnSignedUp() {

    /** Her padoq's form post; the code naming it. */
    private fun formCode(): String {
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("hall", "Hall residents", ann)
        val form = JsonParser.parseString(backend.Accounts.send("POST", "cydador/hall/post", backend.Accounts.JSON,
            "{\"title\":\"Report a fault\",\"type\":\"FORM\",\"structuredContent\":{\"sections\":[{\"questions\":" +
                "[{\"type\":\"InfoItem\",\"label\":\"What is broken?\"}]}]}}", ann)).asJsonObject
        // She let the app use the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        return "https://qr.example/cydador/hall/${form.get("id").asString}"
    }

    /** The open scanner reads the code; its form opens. */
    private fun scan(host: AppHost, code: String) {
        await(host) { it.current() is QrCaptureActivity }
        val scanner = host.current() as QrCaptureActivity
        // The device plays the scanner's beep (Robolectric's media player is told how long a sound lasts).
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        // Robolectric has no camera: the code is handed to the scanner view's callback, as its decoder does.
        val view = scanner.decoratedBarcodeView.barcodeView
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(view) as BarcodeCallback
        callback.barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), null))
        await(host) { it.current() is FormActivity && runCatching { it.find("What is broken?") }.isSuccess }
        assertTrue(host.describe(), host.current() is FormActivity)
        host.find("What is broken?")
    }

    @Test
    fun aCodeScannedFromTheHomeTileOpensItsForm() {
        val code = formCode()
        backend.BackendServer.addHomeTile("Scan a code", "QR_CODE", "{}")
        val host = home()
        host.click("Scan a code")
        scan(host, code)
    }

    /** The drawer's scan item (the deployment's drawer menu) opens the scanner; the result reaches the drawer's launcher. */
    @Test
    fun aCodeScannedFromTheDrawerOpensItsForm() {
        val code = formCode()
        backend.BackendServer.addMenuTile("member-drawer", "More", "Scan a code", "QR_CODE", "{}")
        backend.BackendServer.setMemberSecondaryMenu("member-drawer")
        val host = drawer()
        host.click("Scan a code")
        scan(host, code)
    }
}
