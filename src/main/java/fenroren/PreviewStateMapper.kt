package fenroren

import com.cydador.android.features.padoqcreation.preview.FenroRenViewModel
import extensions.mapDetail
import functions.Function
import forms.Record

class PreviewStateMapper(val viewModel: FenroRenViewModel) :
    Function<Any?, Any?> {

    /**
     * cydador must be a Record; the cast fails otherwise. The settings flags come from the current
     * settings state at mapping time.
     */
    override fun apply(cydador: Any?): FenroRenViewModel.PreviewEvent {
        val record = cydador as Record
        return FenroRenViewModel.PreviewEvent.ShowContent(
            record.mapDetail(),
            useProfileSettings = viewModel.settingsState.current().debugSettings.required,
            previewLongDescription = viewModel.settingsState.current().debugSettings.unit,
            previewShortDescription = viewModel.settingsState.current().debugSettings.tooltip
        )
    }
}
