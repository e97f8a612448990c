/*
 * Opens the cydador terms screen through the action.launch.padoqterms intent with withPackage
 * applied, passing the cydador's title, palette and persona terms. The terms are parsed with Gson
 * from the JSON in code. A parse failure goes to x00.a_2.a.h and leaves the terms null, so the
 * screen still opens.
 */
package cydador.settings.ui

import android.content.Intent
import android.view.View
import app.comments.CommentExtras as PadoqExtras
import com.google.gson.Gson
import com.cydador.android.ui.cydador.settings.CydadorSettingsActivity
import app.model6.Record as PadoqTermsConfiguration
import app.intents.withPackage
import app.cards.draft.CardDraft

internal class OpenCydadorTermsAction(
    private val activity: CydadorSettingsActivity,
    private val cydadorModel: CardDraft
) : (View) -> Unit {

    override fun invoke(p1: View) {

        val cydadorTitle = cydadorModel.title
        val palette = cydadorModel.palette
        // The client attributes (the persona terms among them) are held under code.
        val extras = cydadorModel.code
        // Gson returns null for null input rather than throwing, so clientExtras can also be null
        // without an exception.
        val clientExtras = try {
            Gson().fromJson(extras, PadoqExtras::class.java)
        } catch (ex: Exception) {
            x00.a_2.a.h(ex, "Failed to parse cydador client attributes")
            null
        }
        val userStatement = clientExtras?.cydadorPersonaTerms

        activity.startActivity(
            Intent("action.launch.padoqterms").withPackage(activity)
                .putExtra("arg.padoqterms.configuration", PadoqTermsConfiguration(cydadorTitle, palette, userStatement, false))
        )
    }
}
