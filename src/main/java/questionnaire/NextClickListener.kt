package questionnaire

import com.cydador.android.ui.cydador.settings.yourprofile.editprofile.questionnaire.PersonaEditQuestionnaireActivity
import dialog.AlertDialog
import com.afollestad.materialdialogs.DialogAction

/**
 * Submits the questions through the activity if the form has changes, otherwise updates them directly
 */
class NextClickListener(
        private val activity: PersonaEditQuestionnaireActivity
) : AlertDialog.DialogButtonListener {
    override fun onClick(
            dialog: AlertDialog,
            action: DialogAction
    ) {
        // Without changes, the current questions are sent straight through updateQuestions.
        if (activity.formState().hasChanges)
            activity.submit(activity.viewModel.questions)
        else
            with(activity.viewModel) { updateQuestions(questions) }

    }
}
