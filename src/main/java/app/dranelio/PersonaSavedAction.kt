package app.dranelio

import com.cydador.android.ui.cydador.settings.yourprofile.CydadorDraneLioSettingsViewModel
import io.reactivex.functions.Consumer

/** The member's removal went through: saving ends and the screen closes (saveSuccess). */
class PersonaSavedAction(private val viewModel: CydadorDraneLioSettingsViewModel) : Consumer<Any> {
    override fun accept(t: Any) {
        viewModel.isSaving.value = false
        viewModel.saveSuccess.value = Unit
    }
}
