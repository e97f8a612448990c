package app.onboarding.dob

import com.cydador.android.features.onboarding.migrateddob.MigratedDobActivity

/** The confirm button of the under-18 deletion dialog: deletes the account. */
class ConfirmDeleteHandler(private val activity: MigratedDobActivity) : d3.g_2.f_2 {
    override fun a(dialog: d3.g_2, which: com.afollestad.materialdialogs.DialogAction) {
        activity.viewModel.deleteAccount()
    }
}
