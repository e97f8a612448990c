package joinpadoq

import androidx.lifecycle.ViewModelProvider
import app.questionnaire.question.Question
import com.cydador.android.ui.padoqprofile.join.JoinCydadorActivity

/** The questionnaire is answered: she joins with the padoq's id as alias (the details page's default) and her answers. */
class JoinMembersSelectionHandler(private val activity: JoinCydadorActivity) : (List<Question>) -> Unit {
    override fun invoke(questions: List<Question>) {
        val viewModel = ViewModelProvider(activity)[JoinCydadorViewModel::class.java]
        viewModel.join(viewModel.personaState.value?.author.orEmpty(), questions)
    }
}
