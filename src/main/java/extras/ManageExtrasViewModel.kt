/*
 * Loads a community's attributes JSON, exposes its extras list, and pushes edited attributes back,
 * reporting each push as Success or Error. The constructor starts the load, and its result stores
 * attributesJson, marks the attributes loaded and publishes the parsed extras. The fragment writes
 * attributesJson and extraList before calling pushExtras, which sends attributesJson as a
 * Questionnaire footer. Every subscription is added to disposables.
 */
package extras

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.comments.CommentExtras
import app.feedback.BaseViewModel
import app.model14.Questionnaire
import app.network.ErrorHandler
import app.sync2.ItemLookup
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import logging.Logger
import persona.PersonaRepository
import reactive.RemoteFetcher
import rxutils.applyScheduler

class ManageExtrasViewModel(
	val communityId: String?,
	val repository: ItemLookup,
	val service: RemoteFetcher,
	personaRepository: PersonaRepository,
	errorHandler: ErrorHandler
) : BaseViewModel(
	personaRepository,
	errorHandler
) {

	val extrasData = MutableLiveData<List<String>>()
	val extras: LiveData<List<String>> = extrasData

	/**
	 * Holds the list last loaded or saved, and the fragment overwrites it before each push.
	 */
	var extraList: List<String> = emptyList()
	/**
	 * Counts the retries chosen in the error dialog, and ExtrasStateObserver offers a retry only
	 * while it is below 1.
	 */
	var retryCount = 0

	val updateStateData = MutableLiveData<ExtrasUpdateState>()
	val updateState: LiveData<ExtrasUpdateState> = updateStateData

	/**
	 * Raw JSON from the loaded item's note. It is null until the load succeeds, or if the note
	 * itself is null.
	 */
	var attributesJson: String? = null

	/**
	 * Set once the attributes have loaded; until then a push could drop unrelated keys.
	 */
	private var attributesLoaded = false

	init {
		val request = repository
			.findItem(communityId.orEmpty())
			.subscribeOn(Schedulers.io())

		// Load errors are only logged, which leaves attributesLoaded false, so every later push
		// reports Error.
		applyScheduler(store, request)
			.subscribeBy(LogErrorAction) {
				attributesJson = it.note
				attributesLoaded = true

				// A malformed note is logged and treated as having no extras, but attributesJson
				// keeps the raw text, so saveExtras later starts from an empty object.
				val attributesObject = attributesJson?.let { json ->
					try {
						Gson().fromJson(json, CommentExtras::class.java)

					} catch (exception: Exception) {
						Logger.error(exception, "Failed to parse hub client attributes")
						null
					}
				}

				// Null entries are dropped, and missing or unparsable extras give an empty list.
				extraList = attributesObject?.extras?.filterNotNull() ?: emptyList()
				extrasData.value = extraList

			}.also { disposables.b(it) }
	}

	/**
	 * Sends the current attributesJson. The first lambda handles errors and the second handles
	 * success, both on the main thread, where setting a LiveData value is allowed.
	 */
	fun pushExtras() {
		if (!attributesLoaded) {
			updateStateData.value = ExtrasUpdateState.Error
			return
		}
		service
			.fetchPageWith(communityId.orEmpty(), Questionnaire(footer = attributesJson))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeBy(
				{ updateStateData.value = ExtrasUpdateState.Error },
				{ updateStateData.value = ExtrasUpdateState.Success }
			).also { disposables.b(it) }
	}

	sealed class ExtrasUpdateState {

		object Success : ExtrasUpdateState()

		object Error : ExtrasUpdateState()
	}

	class Factory(
		val communityId: String?,
		val repository: ItemLookup,
		val service: RemoteFetcher,
		val resources: PersonaRepository,
		val scope: ErrorHandler

	) : ViewModelProvider.Factory {

		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			val viewModel = ManageExtrasViewModel(
				communityId,
				repository,
				service,
				resources,
				scope
			)

			// Unchecked cast, because the factory ignores modelClass and always builds a
			// ManageExtrasViewModel.
			return viewModel as T
		}
	}
}
