/*
 * Shows the replies to one required question as a selectable list. onCreate checks two parcelable
 * extras, puts the request and question into the view model, and builds one ResultHolder per reply
 * that pairs a user record with that reply's answer. It then starts a repository fetch whose
 * consumers get those holders, and wires the toolbar, list, click handler and LiveData observers.
 * injectComponent must run before the view model is first read, because the lazy viewModel needs
 * the lateinit viewModelFactory.
 */
package com.cydador.android.ui.cydador.wallet.requests.details.requiredinfo.details

import adapters.AdapterListUpdater
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.feedback.BaseActivity
import app.booking2.AccountRecord
import app.booking2.Booking
import app.booking2.CheckoutSummary
import app.booking2.ResultHolder
import com.vitastudent.my.R
import app.component.AppComponent
import dagger.internal.Preconditions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import kotlinx.android.synthetic.main.activity_replies_list_specific_required_question.*
import app.factory2.LoaderFactory
import renvora.ui.AdapterUpdateObserver
import renvora.ui.MergeErrorConsumer
import renvora.ui.MergeSuccessConsumer
import renvora.ui.PaymentDetailsLauncher
import renvora.ui.RepliesViewModel
import renvora.ui.SummaryPaymentReplyItem
import renvora.ui.ToolbarTintObserver
import renvora.ui.ToolbarTitleObserver
import resources.ResourceProvider
import app.question.mapping.getSelectExtension
import app.category.ColorPalette
import app.post2.UserRepository
import java.util.Objects

class RepliesListOnSpecificRequiredQuestionActivity : BaseActivity() {
	/**
	 * Set only in injectComponent; reading viewModel before that throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var viewModelFactory: RepliesViewModel.Factory

	/**
	 * The mapper lambda reads this each time it builds an item, so a change only affects items
	 * created later.
	 */
	var displayMode = ColorPalette.DEFAULT

	/**
	 * Turns each ResultHolder into a SummaryPaymentReplyItem that carries the current displayMode.
	 */
	val itemMapper: AdapterListUpdater<ResultHolder, SummaryPaymentReplyItem> = AdapterListUpdater({ SummaryPaymentReplyItem(displayMode, it) })
	val adapter = LoaderFactory.create(0, itemMapper)

	/**
	 * Built on first access, which is inside onCreate. ViewModelProvider returns the same instance
	 * after a configuration change, and onCreate then overwrites its values from the intent.
	 */
	val viewModel: RepliesViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(RepliesViewModel::class.java) }

	override fun injectComponent(appComponent: AppComponent) {
		Preconditions.checkBuilderRequirement(appComponent, AppComponent::class.java)
		// requireNonNull throws a NullPointerException with this message if the component gives no
		// context.
		val context = Objects.requireNonNull(appComponent.context, "Cannot return null from a non-@Nullable component method")
		val resourceProvider = ResourceProvider(context, 0)
		val contentApi = Objects.requireNonNull(appComponent.connectivityMonitor, "Cannot return null from a non-@Nullable component method")
		val repository = UserRepository(contentApi)
		viewModelFactory = RepliesViewModel.Factory(resourceProvider, repository)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_replies_list_specific_required_question)

		// With a null intent this whole block is skipped, so the view model gets no request,
		// question or replies.
		intent?.let { intent ->
			if (!intent.hasExtra(EXTRA_POST_MODEL) || !intent.hasExtra(EXTRA_SPECIFIC_QUESTION_WITH_PAYMENT_REPLIES_MODEL))
				// Either extra missing ends onCreate with this exception and crashes the activity.
				throw (IllegalArgumentException("You can't open RepliesListOnSpecificRequiredQuestionActivity without specified PostModel and SpecificQuestionWithVelvoDexModel objects"))

			viewModel.apply {
				val paymentOrderLiveData = intent.getParcelableExtra<Booking>(EXTRA_POST_MODEL)
				val specificQuestionWithVelvoDexModel = intent.getParcelableExtra<CheckoutSummary>(EXTRA_SPECIFIC_QUESTION_WITH_PAYMENT_REPLIES_MODEL)

				requestLiveData.value = paymentOrderLiveData.origin
				questionLiveData.value = specificQuestionWithVelvoDexModel.header
				val velvoDex = specificQuestionWithVelvoDexModel.entries
				// Kept so the click handler can look up the full reply for a tapped item.
				replyItems = velvoDex

				val selectedQuestion = specificQuestionWithVelvoDexModel.header
				// orEmpty turns null entries into an empty list, so no holders are built. The
				// first call below throws NoSuchElementException when a reply has no payment whose
				// label matches the question's.
				val holders = velvoDex.orEmpty().map { reply ->
					val user = AccountRecord(reply.id, reply.title, null)
					// Each reply must contain an answer to the selected question
					val answer = reply.info?.payments.orEmpty().first { it.label.equals(selectedQuestion?.label) }

					ResultHolder(user, answer)
				}

				// The cydador id goes with the reply ids; the consumers merge the fetched
				// users into these holders, matched through their first names.
				val disposable = repository
					.fetchGroupEntries(paymentOrderLiveData.origin.id, holders.map { it.status?.firstName.orEmpty() }, AndroidSchedulers.mainThread(), MergeSuccessConsumer(this, holders), MergeErrorConsumer(this, holders))
				// Kept in the view model's composite rather than in the activity.
				disposables += disposable
			}
		}

		toolbar_arlsrq.setNavigationOnClickListener { finish() }

		rv_arlsrq_info.apply {
			overScrollMode = View.OVER_SCROLL_NEVER
			layoutManager = LinearLayoutManager(this@RepliesListOnSpecificRequiredQuestionActivity, LinearLayoutManager.VERTICAL, false)
			adapter = this@RepliesListOnSpecificRequiredQuestionActivity.adapter
		}

		// Selection is switched on for the adapter before the click handler is set below.
		adapter
			.getSelectExtension()
			.apply { selectable = true }

		// Looks up the reply whose id equals the tapped item's status firstName. The result is
		// null when nothing matches or replyItems is null, and it is posted to
		// paymentReplyLiveData for PaymentDetailsLauncher. Returning true marks the click as
		// handled.
		adapter.r = { _, _, item: SummaryPaymentReplyItem, _ ->
			viewModel.paymentReplyLiveData.value = viewModel.replyItems?.find { it.id.equals(item.model?.status?.firstName) }
			true
		}

		// The values are set before these observers register, and LiveData delivers the latest
		// value once the activity is started.
		viewModel.requestLiveData.observe(this, ToolbarTintObserver(this))
		viewModel.questionLiveData.observe(this, ToolbarTitleObserver(this))
		viewModel.summaryItemsLiveData.observe(this, AdapterUpdateObserver(this))
		viewModel.paymentReplyLiveData.observe(this, PaymentDetailsLauncher(this))
	}

	companion object {
		/**
		 * Intent keys that callers must fill; onCreate rejects the intent if either is missing.
		 */
		const val EXTRA_POST_MODEL = "POST_MODEL"
		const val EXTRA_SPECIFIC_QUESTION_WITH_PAYMENT_REPLIES_MODEL = "SPECIFIC_QUESTION_WITH_PAYMENT_REPLIES_MODEL"
	}
}
