/*
 * Scans a QR code with the camera, or on an emulator takes a typed link, and hands the text to
 * submitLink. That call either returns the link straight to the caller as a result, or resolves it
 * through the view model on an IO thread and passes the outcome to the redirection handlers, while
 * the QrResultObserver on uiState updates the screen. The awaitingScan flag makes the continuous
 * decoder act on only its first result. injectComponent must run before the view model is first
 * read, because the lazy delegate needs viewModelFactory.
 */
package com.cydador.android.features.maintenance.qr

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.vitastudent.my.R
import app.component.AppComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import logging.Logger
import app.listing.PostDestination
import app.maintenance.qr.DenyListener
import app.maintenance.qr.GrantListener
import app.maintenance.qr.QrCaptureViewModel
import app.maintenance.qr.QrResultObserver
import app.maintenance.qr.RedirectionErrorHandler
import app.maintenance.qr.RedirectionLinkHandler
import reactive.FirstLinkMapper
import reactive.ResponseHolder
import scanning.ScanGate
import app.persona.PersonaRepository

class QrCaptureActivity: BaseActivity() {

    lateinit var decoratedBarcodeView: DecoratedBarcodeView

    lateinit var viewModelFactory: QrCaptureViewModel.QrCaptureViewModelFactory

    lateinit var scanGate: ScanGate

    /**
     * Created on first read from viewModelFactory; reading it before injectComponent has set the
     * factory throws UninitializedPropertyAccessException.
     */
    private val viewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory)
            .get(QrCaptureViewModel::class.java)
    }

    /**
     * True until a result is taken; decodeContinuous keeps firing callbacks, so clearing it stops
     * the same code from being submitted again.
     */
    internal var awaitingScan = true

    // Builds the view model factory from the app component's dependencies
    override fun injectComponent(appComponent: AppComponent) {
        val schedulers = PersonaRepository()
        // If either component getter returns null, requireNonNull throws a NullPointerException
        // with this message instead of building the factory.
        val apiService = Objects.requireNonNull(
            appComponent.workManager,
            "Cannot return null from a non-@Nullable component method")
        val redirectionRepository = ResponseHolder(apiService)
        val errorHandler = Objects.requireNonNull(
            appComponent.downloader,
            "Cannot return null from a non-@Nullable component method")
        viewModelFactory = QrCaptureViewModel.QrCaptureViewModelFactory(schedulers, redirectionRepository, errorHandler)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_capture)

        viewModel.uiState.observe(this, QrResultObserver(this))

        // On an emulator the link is entered by hand instead of scanned
        val isEmulator = Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.startsWith("unknown")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || Build.MANUFACTURER.contains("Genymotion")
            || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
            || "google_sdk" == Build.PRODUCT

        // The flag is cleared first so scan results are ignored while the typed link is used; the
        // true argument lets the dialog accept empty input, which is still submitted.
        if (isEmulator) {
            awaitingScan = false
            MaterialDialog.Builder(this)
                .input(
                    "Enter a url",
                    null,
                    true) { _, input: CharSequence ->
                    submitLink(this, input.toString())
                }
                .show()
        }

        decoratedBarcodeView = findViewById(R.id.dbv_qra_barcode)
        // Decoding is limited to QR codes only.
        decoratedBarcodeView.barcodeView.decoderFactory =
            DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE), null, null, 0)
        decoratedBarcodeView.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                if (awaitingScan) {
                    Logger.d("Found QR: $result")
                    awaitingScan = false
                    val gate = scanGate
                    // The lock keeps the enabled check and the open together, so the gate is
                    // opened only while it reports enabled.
                    synchronized(gate) {
                        if (gate.isEnabled) {
                            gate.openGate()
                        }
                    }
                    submitLink(this@QrCaptureActivity, result.text)
                }
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) = Unit
        })

        scanGate = ScanGate(this)
    }

    /**
     * The barcode view gets the first chance at each key; only keys it does not consume fall
     * through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = decoratedBarcodeView.onKeyDown(keyCode, event)
        || super.onKeyDown(keyCode, event)

    override fun onPause() {
        super.onPause()
        // Stops the camera preview while the screen is not in the foreground; onResume restarts
        // it.
        decoratedBarcodeView.pause()
    }

    override fun onResume() {
        super.onResume()
        decoratedBarcodeView.resume()
    }

    companion object {

        @JvmStatic
        fun submitLink(activity: QrCaptureActivity, link: String) {
            // With the without_link extra set, the raw text is returned as a PostDestination under
            // redirection_link, and no request is made.
            val withoutLink = activity.intent.getBooleanExtra("without_link", false)
            if (withoutLink) {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra (
                    "redirection_link",
                    PostDestination(link)))
                activity.finish()
            } else {
                val viewModel = activity.viewModel
                // The cast turns a non-String first value into a ClassCastException, which reaches
                // the error handler like any other failure.
                val redirection = viewModel.loader.value
                    .getTitles(link)
                    .map(FirstLinkMapper)
                    .map { it as String }
                // Work runs on the IO scheduler and results come back on the main thread; the
                // success handler gets the scanned link as well as the resolved value.
                val disposable = redirection
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = RedirectionErrorHandler(viewModel),
                        onSuccess = RedirectionLinkHandler(viewModel, link))
                // Adding it to the view model's disposables ties the subscription's cleanup to
                // that container rather than to this activity instance.
                viewModel.disposables.add(disposable)
            }
        }

        @JvmStatic
        fun showErrorDialog(activity: QrCaptureActivity, message: Int) {
            // message is a string resource id; retry goes to GrantListener and cancel to
            // DenyListener, each given this activity.
            MaterialDialog.Builder(activity)
                .title(R.string.feature_maintenance_error)
                .content(activity.getText(message))
                .positiveText(R.string.feature_maintenance_retry)
                .onPositive(GrantListener(activity))
                .negativeText(R.string.feature_maintenance_cancel)
                .onNegative(DenyListener(activity))
                .show()
        }
    }
}
