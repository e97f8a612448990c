/*
 * Saves the edited persona terms. It reads the editor text, merges it into the draft's JSON footer
 * and wraps that footer in a Questionnaire. The Questionnaire goes through replaceStorage for the
 * draft's author on the IO scheduler. Subscribing passes Loading to the save state, and the error
 * and success handlers report the outcome.
 */
package cydador.terms.settings

import android.view.View
import app.model14.Questionnaire
import com.cydador.android.ui.cydador.settings.padoqterms.EditCydadorTermsSettingsActivity
import org.json.JSONObject
import rxjava.ext.subscribeObservableBy
import ey.Schedulers

class CydadorTermsSaveAction(private val activity: EditCydadorTermsSettingsActivity) : (View) -> Unit {

    override fun invoke(view: View) {

        val viewModel = activity.viewModel
        val newTerms = activity.views.termsEditor.text.toString()

        val remoteFetcher = viewModel.remoteFetcher

        val questionnaireBuilder = viewModel.draft.run {

            val questionnaireFooter = footer?.let(::JSONObject) ?: JSONObject()

            // Put and then remove: blank text such as "  " drops the key, so the terms are cleared
            // and other footer fields stay. Any other text overwrites the key.
            questionnaireFooter.put("cydadorPersonaTerms", newTerms)
            if (newTerms.isBlank()) {
                questionnaireFooter.remove("cydadorPersonaTerms")
            }

            Questionnaire(footer = questionnaireFooter.toString())

        }

        val handler = remoteFetcher.api.replaceStorage(viewModel.draft.author, questionnaireBuilder)
            .subscribeOn(Schedulers.IO)
            .doOnSubscribe(CydadorTermsLoadingConsumer<Any?>(viewModel))
            .subscribeObservableBy(
                onError = CydadorTermsSaveErrorHandler(viewModel),
                onSingleValue = CydadorTermsSaveSuccessHandler(viewModel)
            )

        viewModel.disposables.add(handler)

    }

}
