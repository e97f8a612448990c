/*
 * Keeps the payment-requests screen's state in LiveData fields. On construction it subscribes to
 * dataSource.records() and starts one fetchPaymentRequests, and both are added to the inherited
 * disposables. fetchPaymentRequests sets loading to true and runs
 * apiClient.paymentRepository.clearShipping(). On completion or error it sets loading back to
 * false, and an error also sets syncStatus. The factory passes the same five dependencies to every
 * instance it creates.
 */
package com.cydador.android.ui.pay.requests

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ShippingApi
import app.billing.RecordSource
import app.network.ErrorHandler
import jumps.ConflictSignal
import app.links.LinkHost
import app.booking2.OfferRecord
import paymentrequests3.AccountLoadedAction
import app.billing.ActionDispatcher
import app.data.RxViewModel

class PaymentRequestsViewModel(
	linkHost: LinkHost,
	private val dataSource: RecordSource,
	private val apiClient: ActionDispatcher,
	val authSource: RecordSource,
	private val errorReporter: ErrorHandler
) : RxViewModel(linkHost) {
	val paymentRequests = MutableLiveData<OfferRecord>()
	val loading = MutableLiveData<Boolean>()
	val syncStatus = MutableLiveData<SyncStatus>()

	init {
		val recordsDisposable = dy.e_2.h(
			dataSource.records()
				.w(ey.a_2.c)
				.p(ex.a_2.a()),
			null,
			null,
			AccountLoadedAction(this),
			3
		)
		disposables.b(recordsDisposable)
		fetchPaymentRequests()
	}

	fun fetchPaymentRequests() {
		// setValue must be called on the main thread, so the completion and error handlers are
		// observed on mainThread.
		loading.setValue(true)
		val mainThread = ex.a_2.a()
		val onComplete = io.reactivex.functions.Action { loading.setValue(false) }
		val onError = ix.f_2<Throwable> { error ->
			loading.setValue(false)
			// A ConflictSignal maps to USER_IS_NOT_AUTHORIZED without being reported. Any other
			// error is logged, passed to errorReporter and mapped to INTERNAL_SERVER_ERROR.
			syncStatus.setValue(
				if (error is ConflictSignal) {
					SyncStatus.USER_IS_NOT_AUTHORIZED
				} else {
					x00.a_2.a.e(error, "Failed to sync payment requests")
					errorReporter.handle(error)
					SyncStatus.INTERNAL_SERVER_ERROR
				}
			)
		}
		val requestDisposables = fx.b_2(0)
		requestDisposables.b(
			apiClient.paymentRepository
				.clearShipping()
				.q(ey.a_2.c)
				.k(mainThread)
				.o(onComplete, onError)
		)
		disposables.b(requestDisposables)
	}

	enum class SyncStatus {
		USER_IS_NOT_AUTHORIZED,
		INTERNAL_SERVER_ERROR
	}

	class PaymentRequestsViewModelFactory(
		private val context: LinkHost,
		private val dataSource: RecordSource,
		private val apiClient: ActionDispatcher,
		val authSource: RecordSource,
		private val errorReporter: ErrorHandler
	) : ViewModelProvider.Factory {
		/**
		 * The cast is unchecked, so a request for any other class still returns a
		 * PaymentRequestsViewModel and fails at the caller's cast.
		 */
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			return PaymentRequestsViewModel(
				context,
				dataSource,
				apiClient,
				authSource,
				errorReporter
			) as T
		}
	}
}
