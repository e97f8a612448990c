/*
 * Holds the interest picker's state: the constructor subscribes to settings, whose first value
 * seeds the selected groupings and calls load(), and load() fetches zones and posts Loading,
 * Loaded or an error state to stateBus for the activity to render.
 */
package app.talveren

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.avatar.AvatarRepository
import events.EventChannel
import app.feedback.BaseViewModel
import app.network.ErrorHandler
import app.persona.PersonaRepository
import api.ZoneApi
import app.settings.AppSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class TalveRenViewModel(
  errorHandler: ErrorHandler,
  persona: PersonaRepository,
  val settings: ZoneApi,
  groupings: List<Grouping>,
  analytics: AvatarRepository
) : BaseViewModel(persona, errorHandler) {
  val stateBus = EventChannel<PickerState>()
  val groupingsBus = MutableLiveData<List<Grouping>>()
  val groupings: LiveData<List<Grouping>> = groupingsBus
  /**
   * Null until the first settings emission; InitialLoadAction uses that null to run the initial
   * load once.
   */
  var session: AppSettings? = null

  val state = stateBus as LiveData<PickerState>
  init {
      // Settings are fetched on the io scheduler and delivered on the main thread, where
      // InitialLoadAction assigns groupingsBus directly.
      disposables.add(
        analytics.settings()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeBy(
            onError = ConfigErrorHandler,
            onNext = InitialLoadAction(this, groupings)
          )
      )
  }

  internal fun load() {
    val errorHandler = LoadErrorHandler(this)
    // The chain has no observeOn, so its callbacks deliver states by posting to stateBus rather
    // than touching views.
    disposables.add(
      settings.getZones()
        .map(GroupingMapper)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(LoadingConsumer(this))
        .subscribeBy(onError = LoadErrorForwarder(errorHandler), onSuccess = StatePoster(stateBus))
    )
  }

  class ViewModelFactory(private val config: ErrorHandler, private val network: PersonaRepository, private val groupings: List<Grouping>, private val prefs: ZoneApi,
                         private val analytics: AvatarRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(type: Class<T>): T {
      @Suppress("UNCHECKED_CAST")
      return TalveRenViewModel(config, network, prefs, groupings, analytics) as T
    }
  }

  sealed class PickerState {
    data class Loaded(val groupings: List<Grouping>) : PickerState() {
      override fun toString(): String {
        return "\u2588\u2588"
      }
    }
    object Loading : PickerState()
    object NoInternet : PickerState()
    object Error : PickerState()
  }
}
