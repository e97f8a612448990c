/*
 * Tints the toolbar's navigation icon and the progress bar's indeterminate spinner with the color
 * resource of the observed profile's palette. Both then match that profile's colors. A null
 * profile changes nothing, and the icon step is skipped when the toolbar has no navigation icon.
 */
package treasurer.ui

import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.cards.draft.CardDraft
import app.calendar.AppHelpers
import com.cydador.android.ui.cydador.wallet.settings.treasurer.TransferTreasurerActivity
import com.vitastudent.my.R

class TreasurerProfileObserver<T>(private val activity: TransferTreasurerActivity) : Observer<T> {
    override fun onChanged(t: T) {
        (t as CardDraft?)?.also { profile ->

            val primaryColor = profile.palette

            activity.findViewById<Toolbar>(R.id.toolbar_att).navigationIcon?.let {
                AppHelpers.tintDrawableRes(it, activity, primaryColor.colorRes())
            }

            AppHelpers.tintDrawableRes(
                activity.findViewById<ProgressBar>(R.id.pb_pl_progress).indeterminateDrawable,
                activity,
                primaryColor.colorRes()
            )

        }
    }
}
