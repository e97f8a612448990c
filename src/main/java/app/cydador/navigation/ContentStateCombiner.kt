/*
 * Combines a card draft and a conversation into ScreenFlags and hands them to countSink. The
 * active flag depends on the draft's schedule date, on the questions mapped from its contacts and
 * on the conversation's preview source date. The visible flag is true only for a private draft,
 * and info is taken from the conversation.
 */
package app.cydador.navigation

import app.cards.draft.CardDraft
import app.calendar.toDate
import app.calendar.toUserMember
import app.model7.Conversation
import app.model14.Visibility
import app.question.mapping.toDomainQuestion
import app.questionnaire.question.Question
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import livedata.CombinedLiveData

class ContentStateCombiner(val countSink: CombinedLiveData<CydadorViewViewModel.ScreenFlags>, val viewModel: CydadorViewViewModel) : (CardDraft?, Conversation?) -> Unit {

    override fun invoke(p1: CardDraft?, p2: Conversation?) {
        computeState(p1, p2)
    }

    fun computeState(post: CardDraft?, conversation: Conversation?) {
        // Nothing is passed on until both inputs are non-null.
        if (post == null || conversation == null) return

        val scheduleDate = post.schedule?.toDate()
        val previewDate = conversation.preview?.source?.toDate()
        val questions = post.contacts?.map { it.toDomainQuestion() } ?: emptyList()

        // Active when there are uncompleted questions and no preview date at or after the schedule date
        val isActive = if (scheduleDate != null && questions.filter { !it.isValid }.isNotEmpty()) {
            // The before check is strict, so a preview one day ahead of the schedule gives true,
            // while a preview at the same instant or later gives false; a missing schedule, or no
            // invalid questions, always gives false.
            previewDate == null || previewDate.before(scheduleDate)
        } else {
            false
        }

        countSink.l(CydadorViewViewModel.ScreenFlags(
                isActive = isActive,
                isVisible = post.status == Visibility.PRIVATE,
                info = conversation.toUserMember()
        ))
    }
}
