/*
 * Closes the terms settings screen: any click on the attached view finishes the given activity.
 */
package cydador.terms.settings

import android.view.View
import com.cydador.android.ui.cydador.settings.padoqterms.EditCydadorTermsSettingsActivity

class CydadorTermsCloseListener(private val activity: EditCydadorTermsSettingsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
