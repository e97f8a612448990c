package fenroren

import com.cydador.android.features.padoqcreation.preview.FenroRenViewModel
import app.drawer.mapDetail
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
            mapDetail(record),
            useProfileSettings = viewModel.settingsChannel.value!!.debugSettings.required,
            previewLongDescription = viewModel.settingsChannel.value!!.debugSettings.unit,
            previewShortDescription = viewModel.settingsChannel.value!!.debugSettings.tooltip
        )
    }
}
