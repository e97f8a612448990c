/*
 * Adds step tracking to the base profile-creation model. stepLiveData holds the current
 * ProfileStep, saveDraft moves PROFILE_INFO to MEMBERS, and advanceStep moves MEMBERS to
 * CREATE_POST. Each move happens only from its exact source step, so a call at any other step
 * changes nothing.
 */
package createprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.CalendarRemoteSource
import app.avatar.AvatarRepository
import app.item.ParcelableItem
import app.network.ErrorHandler
import app.persona.PersonaRepository
import com.cydador.android.ui.padoqprofile.CreateCydadorProfileActivity

class CreateProfileViewModel(persona: PersonaRepository, errorReporter: ErrorHandler,
                             calendarRepository: CalendarRemoteSource, analyticsProvider:
                             AvatarRepository) :
    CreateProfileBaseViewModel(persona, errorReporter, calendarRepository, analyticsProvider) {

  /**
   * Null until first set; while it is null, neither advanceStep nor saveDraft changes it.
   */
  val stepLiveData: MutableLiveData<CreateCydadorProfileActivity.ProfileStep> = MutableLiveData()

  override fun advanceStep() {
    if (stepLiveData.value == CreateCydadorProfileActivity.ProfileStep.MEMBERS) {
      stepLiveData.value = CreateCydadorProfileActivity.ProfileStep.CREATE_POST
    }
  }

  override fun saveDraft(fullName: String?, photoUrl: String?, fields: List<ParcelableItem>) {
    // The draft is stored before the step changes, so code reacting to MEMBERS finds the saved
    // form.
    super.saveDraft(fullName, photoUrl, fields)
    if (stepLiveData.value == CreateCydadorProfileActivity.ProfileStep.PROFILE_INFO) {
      stepLiveData.value = CreateCydadorProfileActivity.ProfileStep.MEMBERS
    }
  }

  class CreateProfileViewModelFactory(val sessionProvider: PersonaRepository,
                                      val errorReporter: ErrorHandler,
                                      val profileSource: CalendarRemoteSource,
                                      val tracker: AvatarRepository) :
    CreateProfileBaseViewModel.ViewModelFactory() {
    /**
     * Ignores modelClass and always builds a CreateProfileViewModel; the unchecked cast holds only
     * when that class is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return CreateProfileViewModel(sessionProvider, errorReporter, profileSource, tracker) as T
    }
  }
}
