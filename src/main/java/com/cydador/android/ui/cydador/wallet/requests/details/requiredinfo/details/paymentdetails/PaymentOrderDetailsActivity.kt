/*
 * Shows one payment order together with the paid reply attached to it. onCreate checks both
 * parcelable extras, stores them in the view model's order and info LiveData, and observers render
 * them once the activity starts. Tapping the message icon fetches content for the order's author
 * on the io scheduler and handles the result on the main thread: ChatConfigurationHandler on
 * success, ErrorHandler on failure. chatConfigLiveData is observed by ChatLauncherObserver.
 * injectComponent must set viewModelFactory before the lazy viewModel is first read.
 */
package com.cydador.android.ui.cydador.wallet.requests.details.requiredinfo.details.paymentdetails

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseActivity
import app.cards.draft.CardDraft
import app.model3.Choice
import com.vitastudent.my.R
import app.component.AppComponent
import dagger.internal.Preconditions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_payment_order_details.*
import cydador.payment.details.ChatConfigurationHandler
import cydador.payment.details.ChatLauncherObserver
import cydador.payment.details.ErrorHandler
import cydador.payment.details.InfoObserver
import cydador.payment.details.PaymentDetailsObserver
import cydador.payment.details.PaymentOrderDetailsViewModel
import resources.ResourceProvider
import app.category.ColorPalette
import app.model6.PaymentSource.CardSource
import app.ui2.setVisible
import java.util.Objects

class PaymentOrderDetailsActivity : BaseActivity() {
	lateinit var viewModelFactory: PaymentOrderDetailsViewModel.ViewModelFactory

	/**
	 * Created on first access in onCreate; throws if viewModelFactory is still uninitialized.
	 */
	val viewModel: PaymentOrderDetailsViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(PaymentOrderDetailsViewModel::class.java) }

	override fun injectComponent(appComponent: AppComponent) {
		Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
		// requireNonNull throws a NullPointerException with this message if the component returns
		// null.
		val context = Objects.requireNonNull(appComponent.context, "Cannot return null from a non-@Nullable component method")
		val resourceProvider = ResourceProvider(context, 0)
		val contentApi = Objects.requireNonNull(appComponent.connectivityMonitor, "Cannot return null from a non-@Nullable component method")
		viewModelFactory = PaymentOrderDetailsViewModel.ViewModelFactory(resourceProvider, contentApi)
	}

	var displayMode = ColorPalette.DEFAULT

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_payment_order_details)

		intent?.let { intent ->
			if (!intent.hasExtra(EXTRA_CYDADOR_MODEL) || !intent.hasExtra(EXTRA_PAYMENT_REPLY_MODEL))
				// Missing either extra aborts onCreate with this exception.
				throw (IllegalArgumentException("You can't open PaymentRequestDetailsActivity without specified PostModel and PostModel objects"))

			viewModel.apply {
				val paymentOrderLiveData = intent.getParcelableExtra<CardDraft>(EXTRA_CYDADOR_MODEL)
				val paymentReplyModel = intent.getParcelableExtra<Choice.PaidReply>(EXTRA_PAYMENT_REPLY_MODEL)

				// These values go into LiveData that the observers registered at the end of
				// onCreate render.
				orderLiveData.value = paymentOrderLiveData
				infoLiveData.value = paymentReplyModel
			}
		}

		toolbar_apod.setNavigationOnClickListener { finish() }

		iv_apod_message.setOnClickListener {
			viewModel.apply {
				// The !! throws if orderLiveData was never set, for example when the intent was
				// null. Every tap starts a new subscription, and each one is added to the view
				// model's disposables.
				val disposable = repository.observeContent(viewModel.orderLiveData.value!!.author)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeBy(onError = ErrorHandler(this), onNext = ChatConfigurationHandler(this))

				disposables += disposable
			}
		}

		iv_apod_message.setVisible()

		// These observers register after the values are set, and LiveData still delivers the
		// latest value to each of them.
		viewModel.orderLiveData.observe(this, PaymentDetailsObserver<CardDraft>(this))
		viewModel.infoLiveData.observe(this, InfoObserver<Choice.PaidReply>(this))
		viewModel.chatConfigLiveData.observe(this, ChatLauncherObserver<CardSource>(this))
	}

	companion object {
		/**
		 * Intent keys that callers must supply; both are checked at the start of onCreate.
		 */
		const val EXTRA_CYDADOR_MODEL = "CYDADOR_MODEL"
		const val EXTRA_PAYMENT_REPLY_MODEL = "PAYMENT_REPLY_MODEL"
	}
}
