package com.cydador.android.features.maintenance.qr

import android.Manifest
import com.cydador.android.features.maintenance.form.FormActivity
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.token
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/** A QR code from the start: the home menu's scan tile opens the scanner, and the code it reads opens its form. */
@RunWith(AppRunner::class)
class QrCodeTest {

    @Before
    fun startBackend() {
        backend.BackendServer.start()
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }

    @Test
    fun aCodeScannedFromTheHomeTileOpensItsForm() {
        val ann = token("ann@example.com", "secret-pass1")
        createPadoq("hall", "Hall residents", ann)
        val form = JsonParser.parseString(backend.Accounts.send("POST", "cydador/hall/post", backend.Accounts.JSON,
            "{\"title\":\"Report a fault\",\"type\":\"FORM\",\"structuredContent\":{\"sections\":[{\"questions\":" +
                "[{\"type\":\"InfoItem\",\"label\":\"What is broken?\"}]}]}}", ann)).asJsonObject
        backend.BackendServer.addHomeTile("Scan a code", "QR_CODE", "{}")
        // She let the app use the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val host = home()
        host.click("Scan a code")
        await(host) { it.current() is QrCaptureActivity }
        val scanner = host.current() as QrCaptureActivity
        // Its beep is off, as on a silent phone: Robolectric cannot close the sound's file on this JDK (java.io is not opened to it).
        (scanning.ScanGate::class.java.getDeclaredField("beepManager").apply { isAccessible = true }.get(scanner.scanGate)
            as com.google.zxing.client.android.BeepManager).isBeepEnabled = false
        // Robolectric has no camera: the code is handed to the scanner view's callback, as its decoder does.
        val view = scanner.decoratedBarcodeView.barcodeView
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(view) as BarcodeCallback
        callback.barcodeResult(BarcodeResult(Result("https://qr.example/cydador/hall/${form.get("id").asString}", null, null,
            BarcodeFormat.QR_CODE), null))
        await(host) { it.current() is FormActivity && runCatching { it.find("What is broken?") }.isSuccess }
        assertTrue(host.describe(), host.current() is FormActivity)
        host.find("What is broken?")
    }
}
