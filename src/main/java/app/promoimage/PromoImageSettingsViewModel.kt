/*
 * Holds the state for the promo image settings screen. Update, delete and image states are kept in
 * MutableLiveData and exposed read-only. They are written by this class and by the separate
 * handler and observer classes that take the view model. Preview and remove start from whether
 * args.subtitle holds a URL, and setImageUrl keeps the URL, image and remove states in step. Every
 * state is a singleton instance of a sealed subclass, so observers can compare with ==.
 */
package app.promoimage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.StorageApi
import app.feedback.BaseViewModel
import app.model6.Endpoint.TypedEndpoint as SearchArgs
import app.network.ErrorHandler
import app.persona.PersonaRepository

class PromoImageSettingsViewModel(
	val args: SearchArgs,
	val repository: StorageApi,
	errorHandler: ErrorHandler,
	analyticsLogger: PersonaRepository
) : BaseViewModel(
	analyticsLogger,
	errorHandler
) {
	/**
	 * Each mutable field is paired with a LiveData view of the same object, so observers can read
	 * but not set it.
	 */
	val updateState =
		MutableLiveData<UpdateState>()
	val updateStateLive: LiveData<UpdateState> = updateState
	val deleteState =
		MutableLiveData<DeleteState>()
	val deleteStateLive: LiveData<DeleteState> = deleteState
	val imageState =
		MutableLiveData<ImageState>()
	val imageStateLive: LiveData<ImageState> = imageState
	val previewState =
		MutableLiveData<ImageState>()
	val previewStateLive: LiveData<ImageState> = previewState
	val removeState =
		MutableLiveData<ImageState>()
	val removeStateLive: LiveData<ImageState> = removeState
	/**
	 * Starts from args.subtitle, as does imageUrl below. The two are separate copies: handlers can
	 * change imageUrl without notifying observers.
	 */
	val imageUrlState = MutableLiveData(
		args.subtitle
	)
	val imageUrlStateLive: LiveData<String?> = imageUrlState
	@JvmField
	var imageUrl: String? = args.subtitle
	/**
	 * Preview is present only for a non-null, non-empty subtitle; for example, a subtitle of ""
	 * gives AbsentState. The remove state starts equal to it.
	 */
	init {
		previewState.value = when {
			args.subtitle.orEmpty().isNotEmpty() ->ImageState.PresentState.instance
			else -> ImageState.AbsentState.instance
		}
		removeState.value = previewState.value
	}
	/**
	 * Any non-null URL, even an empty one, counts as present here, unlike the check in init. Both
	 * sets are synchronous, so calls must come from the main thread.
	 */
	fun setImageUrl(url: String?) {
		this.imageUrlState.value = url
		val video = url != null
		val path = when {
			video  -> ImageState.PresentState.instance
			else   -> ImageState.AbsentState.instance
		}
		this.imageState.value = path
		this.removeState.value = path
	}
	/**
	 * Each state subclass exposes one shared instance, and observers match on that instance by
	 * reference.
	 */
	sealed class UpdateState {
		class SuccessState : UpdateState() {
			companion object {
				val
				instance: SuccessState =
					SuccessState()
			}
		}
		class FailureState : UpdateState() {
			companion object {
				val
				instance: FailureState =
					FailureState()
			}
		}
		class LoadingState : UpdateState() {
			companion object {
				val
				instance: LoadingState =
					LoadingState()
			}
		}
	}
	sealed class DeleteState {
		class LoadingState : DeleteState() {
			companion object {
				val
				instance: LoadingState =
					LoadingState()
			}
		}
		class FailureState : DeleteState() {
			companion object {
				val
				instance: FailureState =
					FailureState()
			}
		}
		class SuccessState : DeleteState() {
			companion object {
				val
				instance: SuccessState =
					SuccessState()
			}
		}
	}
	sealed class ImageState {
		class PresentState
		constructor() : ImageState() {
			companion object {
				val
				instance: PresentState =
					PresentState()
			}
		}
		class AbsentState : ImageState() {
			companion object {
				val instance: AbsentState =
					AbsentState()
			}
		}
	}
	/**
	 * Always builds a PromoImageSettingsViewModel whatever modelClass asks for, so the unchecked
	 * cast holds only when this type is requested.
	 */
	@Suppress("UNCHECKED_CAST")
	class Factory(
		val args: SearchArgs,
		val repository: StorageApi,
		val errorHandler: ErrorHandler,
		val analyticsLogger: PersonaRepository
	) : ViewModelProvider.Factory {
		override fun <T : ViewModel> create(modelClass: Class<T>): T =
			PromoImageSettingsViewModel(
				args,
				repository,
				errorHandler,
				analyticsLogger
			) as T
	}
}
