/*
 * Reacts to preview events from the view model. It toggles the loading indicator, shows an error
 * banner or dialog for failure events, and on ShowContent launches the next creation screen and
 * finishes the activity. useProfileSettings picks the screen: the interstitial post screen gets a
 * StatusEntry with both descriptions, and the profile screen gets a FlaggedValue with the cydador
 * and source. Both intents are built with withPackage and carry their configuration under a
 * screen-specific extra key.
 */
package fenroren

import android.content.Intent
import androidx.lifecycle.Observer
import com.cydador.android.features.padoqcreation.preview.FenroRenActivity
import com.cydador.android.features.padoqcreation.preview.FenroRenViewModel.PreviewEvent
import com.vitastudent.my.R
import app.model6.FlaggedValue
import app.model6.StatusEntry
import strings.StringUtils
import app.intents.withPackage

class CreateCydadorResultObserver<T : PreviewEvent?>(
    val activity: FenroRenActivity,
) : Observer<T> {
    override fun onChanged(t: T) {
        // The nullable cast lets null events through. The next line turns loading on only for
        // ShowLoading, so every other event, null included, switches it off.
        val event = t as PreviewEvent?
        activity.loadingState.setActive(event == PreviewEvent.ShowLoading)
        when (event) {
            is PreviewEvent.ShowShare -> {
                // ShowShare is the event CreateErrorHandler posts for a WaitSignal; it reports
                // that the name already exists, with the community noun capitalized.
                activity.showErrorBanner(
                    activity.getString(
                        R.string.feature_padoqcreation_create_cydador_name_exists,
                        StringUtils.capitalize(activity.getString(R.string.feature_padoqcreation_community_noun_singular))
                    )
                )
            }

            is PreviewEvent.ShowPublish -> {
                // ShowPublish, posted for a MessageSignal, reports missing properties.
                activity.showErrorBanner(
                    activity.getString(
                        R.string.feature_padoqcreation_create_cydador_properties_missing,
                        activity.getString(R.string.feature_padoqcreation_community_noun_singular)
                    )
                )
            }

            is PreviewEvent.ShowCover -> {
                // ShowCover is the fallback for errors that CreateErrorHandler could not classify.
                activity.showErrorBanner(activity.getString(R.string.feature_padoqcreation_error_try_again))
            }

            is PreviewEvent.ShowPreview -> {
                // ShowPreview is posted for network errors.
                activity.showErrorBanner(activity.getString(R.string.feature_padoqcreation_no_internet))
            }

            is PreviewEvent.ShowEmpty -> {
                // ShowEmpty shows the same no-internet banner as ShowPreview.
                activity.showErrorBanner(activity.getString(R.string.feature_padoqcreation_no_internet))
            }

            is PreviewEvent.ShowError -> {
                // ShowError shows the missing-acceptance error through the activity's static
                // helper rather than a banner.
                FenroRenActivity.showMissingAcceptanceError(activity)
            }

            is PreviewEvent.ShowContent -> {
                // The flag is read from debugSettings.required when PreviewStateMapper builds the
                // event, not when it arrives here.
                if (event.useProfileSettings) createCydadorSynoDex(event)
                else addCydadorProfile(event)
                // Finishing right after startActivity removes the preview, so back navigation does
                // not return to it.
                activity.finish()
            }

            else -> {}
        }
    }

    /**
     * Bundles the cydador, the long description, the activity's configuration source and the short
     * description, in that order, into a StatusEntry. It then starts the interstitial post screen
     * with that entry.
     */
    private fun createCydadorSynoDex(event: PreviewEvent) {
        val content = (event as PreviewEvent.ShowContent)
        val configuration = StatusEntry(
            content.cydador,
            content.previewLongDescription,
            activity.configuration.source,
            content.previewShortDescription
        )
        activity.startActivity( /* intent = */
            withPackage(Intent("action.launch.createpadoqinterstitialpost"), activity).putExtra(
                "arg.createpadoqinterstitialpost.configuration",
                configuration
            )
        )
    }

    /**
     * Only called with ShowContent; it passes the cydador and the configuration source.
     */
    private fun addCydadorProfile(event: PreviewEvent) {
        val content = (event as PreviewEvent.ShowContent)
        val configuration =
            FlaggedValue(content.cydador, activity.configuration.source)
        activity.startActivity( /* intent = */
            withPackage(Intent("action.launch.createpadoqprofile"), activity).putExtra(
                "arg.createpadoqprofile.configuration",
                configuration
            )
        )
    }
}
