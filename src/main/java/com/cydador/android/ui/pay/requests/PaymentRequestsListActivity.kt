/*
 * Shows the payment-requests screen as tabs over a pager of request pages, with a toolbar button
 * that closes it. injectComponent pulls dependencies from the app component and stores the factory
 * that the lazy viewModel needs. viewModelFactory is lateinit, so injectComponent must run before
 * viewModel is first read in onCreate. After the layout is set, the view model's paymentRequests
 * and syncStatus are observed for the activity's lifetime.
 */
package com.cydador.android.ui.pay.requests

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseActivity
import app.billing.RecordSource
import com.vitastudent.my.R
import app.component.AppComponent
import kotlinx.android.synthetic.main.activity_payment_requests_list.*
import app.links.LinkHost
import paymentrequests3.AuthErrorObserver
import paymentrequests3.BalanceTextObserver
import paymentrequests3.PaymentRequestsPagerAdapter
import app.billing.ActionDispatcher
import java.util.Objects

class PaymentRequestsListActivity : BaseActivity() {

	lateinit var viewModelFactory: PaymentRequestsViewModel.PaymentRequestsViewModelFactory
	val viewModel by lazy {
		ViewModelProvider(this, viewModelFactory).get(PaymentRequestsViewModel::class.java)
	}

	override fun injectComponent(component: AppComponent) {
		vm.a_2.d(component, AppComponent::class.java)
		val appContext = component.getContext()
		Objects.requireNonNull(appContext, "Cannot return null from a non-@Nullable component method")
		val linkHost = LinkHost(appContext, 0)
		val recordsApi = component.getScheduler()
		Objects.requireNonNull(recordsApi, "Cannot return null from a non-@Nullable component method")
		val dataSource = RecordSource(recordsApi)
		val shippingApi = component.getPollRepository()
		Objects.requireNonNull(shippingApi, "Cannot return null from a non-@Nullable component method")
		val apiClient = ActionDispatcher(shippingApi)
		// getScheduler is called a second time so that authSource gets its own RecordSource,
		// separate from dataSource.
		val authRecordsApi = component.getScheduler()
		Objects.requireNonNull(authRecordsApi, "Cannot return null from a non-@Nullable component method")
		val authSource = RecordSource(authRecordsApi)
		val errorHandler = component.getDownloader()
		Objects.requireNonNull(errorHandler, "Cannot return null from a non-@Nullable component method")
		viewModelFactory = PaymentRequestsViewModel.PaymentRequestsViewModelFactory(
			linkHost,
			dataSource,
			apiClient,
			authSource,
			errorHandler
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_payment_requests_list)

		toolbar_aprl.setNavigationOnClickListener { finish() }

		vp_aprl_pager.overScrollMode = View.OVER_SCROLL_NEVER
		vp_aprl_pager.adapter = PaymentRequestsPagerAdapter(this, supportFragmentManager)
		// The limit equals the page count, so once created, every page stays alive while the user
		// switches tabs. The !! relies on the adapter set just above.
		vp_aprl_pager.offscreenPageLimit = vp_aprl_pager.adapter!!.count
		// The tabs take their titles and count from the pager adapter.
		tl_aprl_tabs.setupWithViewPager(vp_aprl_pager)

		viewModel.paymentRequests.observe(this, BalanceTextObserver(this))
		viewModel.syncStatus.observe(this, AuthErrorObserver(this))
	}

	/**
	 * Despite its name, this does a plain findViewById lookup on every call, with no caching.
	 */
	fun findCachedViewById(id: Int): View? = findViewById(id)

}
