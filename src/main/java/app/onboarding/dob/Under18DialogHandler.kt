/*
 * Reacts to a button of the under-18 dialog by showing a second dialog, built from the under-18
 * resource strings and the accent colour, through DialogHelper.
 */
package app.onboarding.dob

import com.cydador.android.features.onboarding.migrateddob.MigratedDobActivity
import com.vitastudent.my.R
import dialogs.DialogHelper

class Under18DialogHandler(private val activity: MigratedDobActivity) : d3.g_2.f_2 {
    override fun a(dialog: d3.g_2, which: com.afollestad.materialdialogs.DialogAction) {
        // Second dialog asking the user to confirm the deletion
        DialogHelper.show(
            d3.g_2.a_2(activity).apply {
                b(R.string.feature_onboarding_migrated_dob_update_under18_delete_content)
                m(R.color.colorAccent)
                n(R.string.feature_onboarding_migrated_dob_update_under18_confirm)
                // Each call makes a new ConfirmDeleteHandler that holds the same activity this
                // handler was given.
                u = ConfirmDeleteHandler(activity)
                k(R.color.colorAccent)
            }.l(R.string.feature_onboarding_migrated_dob_update_under18_back)
        )
    }

}
