/*
 * Handles the terms link state. A found URL opens in a custom tab with the DEFAULT palette, and a
 * missing URL shows a try-again message dialog. Any other state, null included, does nothing.
 */
package fenroren

import android.net.Uri
import androidx.lifecycle.Observer
import com.cydador.android.features.padoqcreation.preview.FenroRenActivity
import com.cydador.android.features.padoqcreation.preview.FenroRenViewModel
import com.vitastudent.my.R
import app.links.CustomTabs
import app.category.ColorPalette

class UriEventObserver<T : FenroRenViewModel.TermsUriState?>(
    val activity: FenroRenActivity,
) : Observer<T> {

    override fun onChanged(privacyUriState: T) {
        when (privacyUriState) {
            is FenroRenViewModel.TermsUriState.TermsUriFound -> {
                // Always uses ColorPalette.DEFAULT here, not the preview's observed palette.
                CustomTabs
                    .launchWithColorRes(
                        activity,
                        Uri.parse(privacyUriState.url),
                        ColorPalette.DEFAULT
                    )
            }

            // TermsUriMissing is matched by equality rather than a type check, unlike
            // TermsUriFound above.
            FenroRenViewModel.TermsUriState.TermsUriMissing -> {
                activity.showMessageDialog(
                    activity.getString(R.string.core_error_try_again)
                )
            }

            else -> {
            }
        }
    }
}
