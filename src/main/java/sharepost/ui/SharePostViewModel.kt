/*
 * Holds the share screen's dependencies and a channel of UI states that the URL and error handlers
 * write and the state observer renders.
 */
package sharepost.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.billing.LookupRequest
import app.booking2.Booking
import app.data.RxViewModel
import events.EventChannel
import app.links.LinkHost
import app.network.ErrorHandler
import persona.PersonaRepository

class SharePostViewModel(
	dependencies: LinkHost,
	val repository: ErrorHandler,
	val interactor: PersonaRepository,
	val analytics: LookupRequest,
) : RxViewModel(dependencies) {
	var pendingRequest: Booking? = null
	val uiState: EventChannel<ShareUiState> = EventChannel<ShareUiState>()

	class SharePostViewModelFactory(
		private val dependencies: LinkHost,
		private val repository: ErrorHandler,
		private val interactor: PersonaRepository,
		private val analytics: LookupRequest,
	) : ViewModelProvider.Factory {
		// Ignores modelClass and always builds a SharePostViewModel, so the cast holds only when
		// that class is requested.
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			@Suppress("UNCHECKED_CAST")
			return SharePostViewModel(dependencies, repository, interactor, analytics) as T
		}
	}

	/**
	 * Every field has a default, so ShareUiState(url = url) leaves loading and both error flags
	 * false.
	 */
	data class ShareUiState(
		val loading: Boolean = false,
		val url: String? = null,
		val networkError: Boolean = false,
		val genericError: Boolean = false,
	) {
		/**
		 * Returns a fixed string instead of the fields, so printing a state never shows its URL.
		 */
		override fun toString(): String = "\u2588\u2588"
	}
}
