package cydador.settings.ui

import android.content.Intent
import android.view.View
import com.cydador.android.ui.cydador.settings.CydadorSettingsActivity
import com.cydador.android.ui.cydador.settings.padoqterms.EditCydadorTermsSettingsActivity
import app.cards.draft.CardDraft

class EditCydadorTermsAction(
    private val activity: CydadorSettingsActivity,
    private val cydadorModel: CardDraft
) : (View) -> Unit {

    /**
     * The view argument is ignored, and the cydador captured at construction is passed on, so later
     * cydadorState updates are not seen.
     */
    override fun invoke(p1: View) {
        val configuration = EditCydadorTermsSettingsActivity.Configuration(cydadorModel)
        activity.startActivity(
            Intent(activity, EditCydadorTermsSettingsActivity::class.java)
                .putExtra("arg.editpadoqtermssettings.configuration", configuration)
        )
    }
}
