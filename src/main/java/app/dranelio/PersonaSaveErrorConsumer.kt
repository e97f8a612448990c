package app.dranelio

import com.cydador.android.ui.cydador.settings.yourprofile.CydadorDraneLioSettingsViewModel
import io.reactivex.functions.Consumer

/** The member's removal failed: saving ends and the error is shown. */
class PersonaSaveErrorConsumer(private val viewModel: CydadorDraneLioSettingsViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.isSaving.value = false
        viewModel.errors.handle(t)
    }
}
