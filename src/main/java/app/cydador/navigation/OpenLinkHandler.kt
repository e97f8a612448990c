/*
 * Opens item.locale as a URI in a custom tab, coloured by the shown cydador's palette.
 */
package app.cydador.navigation

import android.net.Uri
import android.view.View
import app.category.ColorPalette
import app.links.CustomTabs
import app.settings.AppSettings
import com.cydador.android.ui.cydador.view.CydadorViewViewModel

internal class OpenLinkHandler(private val parent: VideoDetail, private val item: AppSettings) :
        Function1<View, Unit> {

    override fun invoke(it: View) {

        // Falls back to ColorPalette.DEFAULT while the retrieval state isn't Success, so no cast
        // can throw here.
        CustomTabs.launchWithColorRes(
                parent.activity,
                Uri.parse(item.locale),
                (parent.activity.viewModel.retrievalState.value as? CydadorViewViewModel.CydadorRetrievalState.Success)?.cydador?.palette ?: ColorPalette.DEFAULT
        )
    }
}
