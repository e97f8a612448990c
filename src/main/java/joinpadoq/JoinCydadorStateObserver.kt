package joinpadoq

import androidx.lifecycle.Observer
import app.cards.draft.CardDraft
import app.questionnaire.question.Question
import com.cydador.android.ui.padoqprofile.join.JoinCydadorActivity
import kotlinx.android.synthetic.main.activity_join_cydador.*

/**
 * The padoq to join: the pager gets its pages (the details, then the questionnaire of the padoq's
 * required info), in the padoq's colours; a finished questionnaire goes to onQuestionnaireFinished.
 */
class JoinCydadorStateObserver(
    private val activity: JoinCydadorActivity,
    private val onQuestionnaireFinished: (questions: List<Question>) -> Unit
) : Observer<CardDraft?> {
    override fun onChanged(cydador: CardDraft?) {
        val joined = cydador ?: return
        activity.vp_ajp_pager.adapter = JoinCydadorActivity.JoinPagerAdapter(
            activity.supportFragmentManager,
            joined.palette,
            joined.readOnly,
            joined.contacts,
            joined.author,
            onQuestionnaireFinished,
            onQuestionnaireFinished,
            joined.welroRelEnabled
        )
    }
}
