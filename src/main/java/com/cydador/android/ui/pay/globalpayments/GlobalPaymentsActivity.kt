/*
 * Runs a hosted payment page in a WebView and turns the page's JavaScript callback into an
 * activity result. onCreate reads the PaymentConfiguration from the intent and builds the
 * HppViewModel factory from the app component. It then binds the layout by hand and wires the
 * WebView's bridge, key listener and clients. The page calls HppJsBridge.callbackHandler, which
 * checks the response against the view model's last request. A matching result code 0 returns
 * RESULT_OK with the data, and any other outcome shows an error dialog that closes the screen. The
 * resultSent flag lets only the first non-empty callback count.
 */
package com.cydador.android.ui.pay.globalpayments

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Parcelable
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import com.vitastudent.my.R
import app.component.AppComponent
import app.component.ComponentProvider
import databinding.ActivityGlobalPaymentsBinding
import app.payment.webview.BackKeyListener
import app.payment.webview.HppViewModel
import app.payment.webview.PaymentResultParser
import app.payment.webview.PaymentStateObserver
import app.payment.webview.PaymentWebViewClient
import app.payment.webview.ResultConsoleClient
import kotlinx.parcelize.Parcelize
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.json.JSONException
import payment.providers.PaymentProvider.GlobalPaymentsProvider as PaymentMethodReady
import payment.providers.hppUrl
import persona.PersonaRepository
import app.category.ColorPalette
import app.ui2.SystemBars
import userops.ProfileQueryFactory
import java.util.Currency
import java.util.Objects

class GlobalPaymentsActivity : androidx.appcompat.app.AppCompatActivity() {

	lateinit var binding: ActivityGlobalPaymentsBinding
	lateinit var viewModelFactory: HppViewModel.ViewModelFactory
	private val viewModel by lazy {
		ViewModelProvider(this, viewModelFactory).get(HppViewModel::class.java)
	}
	/**
	 * Read from the intent on first use. If the launching intent has no extra under this key, the
	 * non-null cast throws, so callers must always supply it.
	 */
	val configuration by lazy {
		intent.getParcelableExtra<PaymentConfiguration>("arg.globalpayments.configuration") as PaymentConfiguration
	}
	val jsBridge = HppJsBridge()
	/**
	 * Flipped by the first non-empty callback so later ones are ignored. It is written from the
	 * JavaScript bridge, whose methods run off the UI thread.
	 */
	var resultSent = false

	override fun onCreate(savedInstanceState: Bundle?) {
		// This first touch of configuration happens before super.onCreate, so the intent extra is
		// read before anything else.
		SystemBars.setStatusBarColor2(this, configuration.paymentMethod.colorRes())
		super.onCreate(savedInstanceState)
		val applicationContext = applicationContext
		val component: AppComponent? = if (applicationContext is ComponentProvider) {
			applicationContext.provideComponent()
		} else {
			x00.a_2.a.g("Components not injected as applicationContext does not implement CoreComponentProvider")
			null
		}
		// When there is no component, viewModelFactory stays uninitialized, and the first read of
		// viewModel below throws UninitializedPropertyAccessException.
		if (component != null) {
			val paymentConfiguration = configuration
			val personaRepository = PersonaRepository()
			val errorHandler = component.getDownloader()
			Objects.requireNonNull(errorHandler, "Cannot return null from a non-@Nullable component method")
			val profileApi = component.getQuestionRepository()
			Objects.requireNonNull(profileApi, "Cannot return null from a non-@Nullable component method")
			viewModelFactory = HppViewModel.ViewModelFactory(
				paymentConfiguration,
				personaRepository,
				errorHandler,
				ProfileQueryFactory(profileApi, 0),
				PaymentResultParser()
			)
		}

		// Binds the layout's views, failing with the id of the first one that is missing
		val view = layoutInflater.inflate(R.layout.activity_global_payments, null, false)
		var missingId = R.id.hpp_web_view
		val hppWebView = e.l_2.h(view, R.id.hpp_web_view) as WebView?
		if (hppWebView != null) {
			missingId = R.id.loading
			val loading = e.l_2.h(view, R.id.loading) as MaterialProgressBar?
			if (loading != null) {
				val rootView = view as FrameLayout
				binding = ActivityGlobalPaymentsBinding(rootView, hppWebView, loading)
				setContentView(rootView)

				binding.loading.indeterminateDrawable.colorFilter = d0.a_2.a(
					b0.b_2.b(this, configuration.paymentMethod.colorRes()),
					androidx.core.graphics.BlendModeCompat.SRC_IN
				)

				val url = configuration.paymentProvider.hppUrl

				binding.hppWebView.let { webView ->
					webView.settings.javaScriptEnabled = true
					// The page's script reaches callbackHandler through the name HppManager, so
					// that name and the script must agree.
					webView.addJavascriptInterface(jsBridge, "HppManager")

					// This is a process-wide switch, turned on only when the app is built
					// debuggable.
					WebView.setWebContentsDebuggingEnabled(
						(applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
					)
					webView.setOnKeyListener(BackKeyListener(this))

					webView.webChromeClient = ResultConsoleClient(this)
					webView.webViewClient = PaymentWebViewClient(this, url)
				}

				viewModel.state.observe(this, PaymentStateObserver(this))
				// Returning here skips the throw, which is reached only when a lookup came back
				// null.
				return
			}
		}
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	override fun onDestroy() {
		if (!resultSent) {
			resultSent = true
		}
		super.onDestroy()
	}

	fun showError(@StringRes error: Int) {
		val builder = d3.g_2.a_2(this)
		builder.p(R.string.global_payment_failed_title)
		builder.d(getText(error))
		builder.n(R.string.ok)
		builder.m(configuration.paymentMethod.colorRes())
		// This listener calls finish without setResult, so the caller receives RESULT_CANCELED.
		builder.u = d3.g_2.f_2 { _, _ -> finish() }
		builder.A = false
		builder.B = false
		d3.g_2(builder).show()
	}

	@Parcelize
	data class PaymentConfiguration(
		val paymentMethod: ColorPalette,
		val paymentProvider: PaymentMethodReady,
		val amount: Int,
		val currency: Currency,
		val reference: String
	) : Parcelable {

		override fun toString(): String = "\u2588\u2588"

	}

	inner class HppJsBridge {
		@JavascriptInterface
		fun callbackHandler(data: String, traceId: String?) {
			// Empty data is ignored without setting resultSent, so a later non-empty callback can
			// still complete the payment.
			if (!resultSent && data.isNotEmpty()) {
				resultSent = true
				val viewModel = viewModel
				val result: HppViewModel.HppResult = try {
					val response = viewModel.callbacks.parse(data)
					x00.a_2.a.a("resultReceived() called with: data = $data\ninto result:$response")
					val request = viewModel.lastRequest
					// The response is accepted only when its orderId and amount equal the last
					// request's and its merchantId equals the provider's apiSecret. A mismatch, or
					// no request yet, is reported through the logger and treated as Pending.
					if (request != null &&
						request.orderId == response.orderId &&
						viewModel.paymentArgs.paymentProvider.apiSecret == response.merchantId &&
						request.amount == response.amount
					) {
						// The outcome is chosen by result code. Code 0 is success, 101 or 111 is
						// Declined, and any other code, such as 200, is Pending.
						when (response.resultCode) {
							// Success data combines the request's orderId, amount and payerRef
							// with the response's timestamp, sha1Hash and merchantId, plus the
							// configured currency code.
							0 -> HppViewModel.HppResult.HppResultData(
								request.orderId,
								response.timestamp,
								request.amount,
								request.payerRef,
								response.sha1Hash,
								viewModel.paymentArgs.currency.currencyCode,
								response.merchantId
							)
							// Result codes 101 to 103 and 111 are declines
							101, 102, 103, 111 -> HppViewModel.HppResult.Status.Declined
							else -> HppViewModel.HppResult.Status.Pending
						}
					} else {
						viewModel.logger.handle(HppViewModel.PaymentException())
						HppViewModel.HppResult.Status.Pending
					}
				} catch (e: JSONException) {
					// Data that fails to parse counts as Pending, so the user sees the
					// unknown-result dialog.
					HppViewModel.HppResult.Status.Pending
				}
				// Because this runs on the bridge thread, the error dialogs are posted with
				// runOnUiThread.
				when (result) {
					is HppViewModel.HppResult.Status -> {
						when (result) {
							HppViewModel.HppResult.Status.Declined ->
								runOnUiThread { showError(R.string.global_payment_declined) }
							else ->
								runOnUiThread { showError(R.string.global_payment_unknown) }
						}
					}
					is HppViewModel.HppResult.HppResultData -> {
						val intent = Intent()
							.putExtra("arg.globalpayments.successresult", result)
						setResult(Activity.RESULT_OK, intent)
						finish()
					}
				}
			}
		}
	}
}
