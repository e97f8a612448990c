/*
 * Holds the state shared by the profile-creation flow: a card draft, the form being filled, a
 * saving flag and the app settings. On construction it subscribes to
 * analyticsProvider.observeSettings() and posts each value into configLiveData. It also fetches
 * the user's profile from calendarRepository in LOCAL_ONLY mode to fill formLiveData. Subclasses
 * override advanceStep and saveDraft to move their own step state.
 */
package createprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import api.CalendarRemoteSource
import api.SyncMode
import app.avatar.AvatarRepository
import app.booking2.Playlist
import app.cards.draft.CardDraft
import events.EventChannel
import app.feedback.BaseViewModel
import app.item.ParcelableItem
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.resource.DataUnwrapper
import app.resource.ScreenState
import app.resource.SuccessChecker
import app.settings.AppSettings
import rxjava.ext.h
import user.UserProfile

abstract class CreateProfileBaseViewModel(
  persona: PersonaRepository, errorReporter: ErrorHandler,
  calendarRepository: CalendarRemoteSource, analyticsProvider: AvatarRepository) :
    BaseViewModel(persona, errorReporter) {

  val profileLiveData: MutableLiveData<CardDraft> = MutableLiveData()
  /**
   * Starts with an empty Playlist so that saveDraft has an object to update before the profile
   * fetch returns.
   */
  val formLiveData: MutableLiveData<Playlist> = MutableLiveData<Playlist>().apply {
    value = Playlist()
  }
  val savingLiveData: MutableLiveData<Boolean> = MutableLiveData()
  /**
   * Exposed as read-only LiveData but backed by an EventChannel; the init block casts it back to
   * post values.
   */
  val configLiveData: LiveData<AppSettings> = EventChannel()

  init {
    disposables.c(analyticsProvider.observeSettings()
        .w(ey.a_2.c)
        .h(onError = {
          x00.a_2.a.e(it, "Failed to observe configuration")
          errorReporter.handle(it)
        }, onSuccess = (configLiveData as EventChannel<AppSettings>)::postValue),
        ox.p_2(calendarRepository.fetchPage(ScreenState(layout = SyncMode.LOCAL_ONLY)), SuccessChecker)
            .o(DataUnwrapper)
            .p(ex.a_2.a())
            .t({ data ->
              // The user's name and picture as the membership card reads them.
              val profile = data as UserProfile
              // Example: givenName "Ana" and familyName "Ruiz" give "Ana Ruiz"; if either is null,
              // the username is used.
              val name = if (profile.givenName != null && profile.familyName != null) "${profile.givenName} ${profile.familyName}" else profile.username
              // Contacts are taken from whatever draft is present when the profile arrives, or an
              // empty list if there is none yet.
              formLiveData.postValue(Playlist(name, profile.avatarUri, profileLiveData.value?.contacts ?: emptyList()))
            }, ErrorLogHandler, kx.a_2.c, ox.w_2.INSTANCE))

    savingLiveData.value = false
  }

  object ErrorLogHandler : ix.f_2<Throwable> {
    override fun accept(throwable: Throwable) {
      x00.a_2.a.e(throwable, throwable.localizedMessage)
    }
  }

  open fun advanceStep() {}

  /**
   * Changes the current Playlist in place without setting a new value, so formLiveData observers
   * are not notified; if the value is null, nothing is stored.
   */
  open fun saveDraft(fullName: String?, photoUrl: String?, fields: List<ParcelableItem>) {
    x00.a_2.a.a("Save name($fullName) photo($photoUrl) fields($fields)")
    formLiveData.value?.apply {
      this.heading = fullName
      this.subtitle = photoUrl
      this.items = fields
    }
  }

  abstract class ViewModelFactory : ViewModelProvider.Factory
}
