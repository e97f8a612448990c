/*
 * Holds state for group creation and runs the createGroup pipeline. The fragment sets sessionInfo
 * and currentUser first; createGroup feeds groupCreatedState or errorState, while
 * CreateSuccessConsumer feeds existingGroupState.
 */
package chats.creategroup

import androidx.lifecycle.s_2
import api.OrderApi
import app.cards.draft.CardDraft
import app.feedback.BaseViewModel
import app.group.GroupCreator
import app.model7.Conversation
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.question.mapping.toSurveyModel
import attachment.Task2
import io.reactivex.rxkotlin.subscribeBy
import messaging.InitialMessageFormatter

class CreateGroupViewModel(personaRepository: PersonaRepository,
                           errorHandler: ErrorHandler,
                           val groupRepository: OrderApi,
                           private val chatUseCase: GroupCreator,
                           private val paramsBuilder: InitialMessageFormatter) : BaseViewModel(personaRepository, errorHandler) {
    /**
     * membersState receives the fragment's non-pinned personas.
     */
    val membersState = s_2<List<Conversation>>()
    val errorState = s_2<Throwable>()
    val groupCreatedState = s_2<Task2>()
    val existingGroupState = s_2<Task2>()

    lateinit var sessionInfo: CardDraft
    var currentUser: Conversation? = null

    /**
     * Throws unless sessionInfo is assigned and currentUser has a non-null id and name. The
     * created group's value is passed to getOrderSummary, and its result, through toSurveyModel,
     * reaches groupCreatedState.
     */
    fun createGroup(selectedMembers: List<Conversation>, groupName: String) {
        disposables.b(chatUseCase.createGroup(sessionInfo.author, selectedMembers.map { it.id!! }, groupName,
                true, paramsBuilder.formatInitialMessage(groupName, selectedMembers, currentUser!!.id!!, currentUser!!.name!!),
                sourceName = currentUser!!.id)
                .j { groupRepository.getOrderSummary(sessionInfo.author, it) }
                .w(ey.a_2.c).w(ey.a_2.c).subscribeBy({
            // Errors are logged with a fixed message and also go to errorState, which the fragment
            // shows as a toast.
            x00.a_2.a.e(it, "Failed to create new group chat")
            errorState.j(it)
        }, {
            groupCreatedState.j(it.toSurveyModel())
        }))
    }
}
