/*
 * Posts the ShowContent event from a successful creation, unchanged, to the view model's events
 * through j().
 */
package fenroren

import com.cydador.android.features.padoqcreation.preview.FenroRenViewModel
import kotlin.jvm.internal.Lambda

class CreateSuccessHandler(val viewModel: FenroRenViewModel) :
    Lambda<Unit>(1), (FenroRenViewModel.PreviewEvent.ShowContent) -> Unit {

    override fun invoke(content: FenroRenViewModel.PreviewEvent.ShowContent) {
        viewModel.events.j(content)
    }
}
