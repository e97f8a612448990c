/*
 * Fetches the privacy policy once, when the view model is created, and publishes either the text
 * or an error event as LiveData for the activity's observers. The fetch runs on the IO scheduler
 * and delivers on the main thread, where setting a LiveData value is allowed. PolicyTextConsumer
 * and PolicyErrorConsumer write the results into contentData and errorEvent.
 */
package privacy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.RxViewModel
import app.links.LinkHost
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import reactive.ValueHolder

class PrivacyViewModel(
	baseDependency: LinkHost,
	dataDependency: ValueHolder
): RxViewModel(baseDependency) {

	val contentData = MutableLiveData<String>()
	val errorEvent = MutableLiveData<Unit>()

	init {
		val observeScheduler = AndroidSchedulers.mainThread()

		val contentObserver = PolicyTextConsumer<String>(this)
		val errorObserver = PolicyErrorConsumer<Throwable>(this)

		var disposable = dataDependency.value
			.fetchPrivacyPolicy()
			.subscribeOn(Schedulers.io())
			.observeOn(observeScheduler)
			.subscribe(contentObserver, errorObserver)

		// Adding the subscription to disposables lets it be disposed together with the view
		// model's other subscriptions.
		disposables.b(disposable)
	}

	class Factory(
		val baseDependency: LinkHost,
		val dataDependency: ValueHolder

	) : ViewModelProvider.Factory {

		/**
		 * Ignores modelClass and casts unchecked, so it always builds a PrivacyViewModel.
		 */
		override fun <T : ViewModel> create(modelClass: Class<T>): T =
			PrivacyViewModel(
				baseDependency,
				dataDependency
			) as T
	}
}
