/*
 * Handles a button press on the submit info dialog. The text typed in the dialog is sent with a
 * fixed scope to fetch account info, and the response is mapped into a save of the questions
 * stamped with the current time. The combined request is handed to the view model's
 * submitQuestions.
 */
package questionnaire

import app.calendar.AppHelpers
import app.cydador.repository.CydadorSaveMapper
import app.membership2.DatedEntries
import app.questionnaire.question.Question
import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.questionnaire.PersonaEditQuestionnaireActivity
import dialog.AlertDialog
import com.afollestad.materialdialogs.DialogAction
import time.DateTime

/**
 * Submit info dialog listener, authorizes with the text entered in the dialog and submits the questions
 */
internal class SubmitInfoListener(
        private val activity: PersonaEditQuestionnaireActivity,
        private val questions: List<Question>
) : AlertDialog.DialogButtonListener {
    override fun onClick(
            dialog: AlertDialog,
            action: DialogAction
    ) {
        val vm = activity.viewModel
        val msg = dialog.input.text.toString()
        val now = AppHelpers.toDate(DateTime.now())

        val api = vm.repository.notification!!
        val request = api.getAccountInfo(msg, "write:owner.persona.details.requiredInfo")
                .flatMapCompletable(CydadorSaveMapper(vm.repository, vm.personaId, vm.locale, DatedEntries(now, questions), null, null))

        // Passing msg makes the typed text the message in any Error or NoConnection state.
        vm.submitQuestions(request, now, questions, msg)
    }
}
