/*
 * Exposes app configuration to video screens as LiveData. On creation it subscribes to
 * avatar.observe(), posts each emitted AppSettings into configuration and logs failures through
 * ConfigErrorLogger. The subscription is added to disposables from BaseViewModel.
 * VideoViewModelFactory builds it from the same three dependencies.
 */
package app.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseViewModel
import app.network.ErrorHandler
import app.settings.AppSettings
import avatar.AvatarRepository
import app.ui.MutableUiLiveData
import logging.Logger
import personas.PersonaRepository

class VideoViewModel(
  repository: PersonaRepository,
  errorHandler: ErrorHandler,
  avatar: AvatarRepository
) : BaseViewModel(repository, errorHandler) {

  object ConfigErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
      Logger.e(error, "Failed to get configuration")
    }
  }

  class VideoViewModelFactory(
    private val repository: PersonaRepository,
    private val errorHandler: ErrorHandler,
    private val avatar: AvatarRepository
  ) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // modelClass is ignored, so any requested class gets a VideoViewModel through an unchecked
      // cast; a wrong type fails only where the result is used.
      return VideoViewModel(repository, errorHandler, avatar) as T
    }
  }

  /**
   * Declared as read-only LiveData and cast back to MutableUiLiveData in init; postValue lets
   * values arrive off the main thread.
   */
  val configuration: LiveData<AppSettings> = MutableUiLiveData()

  init {
    @Suppress("UNCHECKED_CAST")
    disposables.b(
      dy.e_2.f(
        avatar.observe()
          .w(ey.a_2.c),
        ConfigErrorLogger
      ) { (configuration as MutableUiLiveData<AppSettings>).postValue(it) }
    )
  }
}
