/*
 * Loads one form reply for the booking in replyParams and publishes its progress as
 * ReplyRetrievalState values through replyState. loadReply runs from init and again on retry. It
 * builds a first BriveVelDisplay from the first listed ticket. When that display has text
 * selections, or the booking has more than one tag, it runs ReplyLinkCallable and ReplyLoader to
 * add the recipient and the personas. Failures become NoInternet or Error, and a result becomes
 * Retrieved.
 */
package brivevel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ContentApi
import app.booking2.Booking
import app.drawer.isNetworkError
import app.drawer.mapContent
import app.event.ItemType
import app.feedback.BaseViewModel
import app.model8.Selection
import app.mapper.Mappers
import app.network.ErrorHandler
import app.post2.PostCatalog
import model.parcel.ValueRange
import persona.PersonaRepository

class BriveVelViewModel constructor(personaRepository: PersonaRepository,
    errorHandler: ErrorHandler,
    val replyRepository: PostCatalog,
                                     val briveVelPolicy: ContentApi,
                                     val replyParams: Booking) : BaseViewModel(personaRepository,
    errorHandler) {

    /**
     * postValue is used throughout, so states may be set from any thread; replyStateLive exposes
     * this same object read-only.
     */
    val replyState: MutableLiveData<ReplyRetrievalState> = MutableLiveData()
    val replyStateLive: LiveData<ReplyRetrievalState> = replyState

    /**
     * Display model for one reply; recipient and personas keep their defaults until ReplyMapper
     * rebuilds it, and personas is keyed by group defaultName.
     */
    data class BriveVelDisplay(
        val title: String?,
        val author: Persona?,
        val recipient: Persona? = null,
        val sections: List<Selection>,
        val replyNote: String?,
        val attachments: List<ValueRange>?,
        val personas: Map<String?, Persona?> = emptyMap(),
    ) {

        /**
         * Returns a fixed string instead of the fields, so log lines that print a display show
         * that constant rather than reply content.
         */
        override fun toString(): String = "\u2588\u2588"
    }

    sealed class ReplyRetrievalState {

        object Loading : ReplyRetrievalState()

        class Retrieved(val display: BriveVelDisplay) : ReplyRetrievalState() {

            override fun toString(): String = "\u2588\u2588"

            override fun equals(other: Any?): Boolean = this === other || other is Retrieved && display == other.display

            override fun hashCode(): Int = display.hashCode()
        }

        object Error : ReplyRetrievalState()

        object NoInternet : ReplyRetrievalState()
    }

    /**
     * Initializers run in declaration order, so replyState above is already set when this first
     * load starts.
     */
    init {
        loadReply()
    }

    fun loadReply() {
        // True only with more than one tag: tags [a, b] gives true, while [a] or null gives false.
        val useComments = replyParams.tags?.run { size > 1 } ?: false
        val ownerId = replyParams.origin.id
        val userId = replyParams.id
        val floorId = replyParams.rating
        val replyFlow = replyRepository.api.listReplies(ownerId, userId, floorId, ItemType.FORM_RS
        )
            .n { tickets ->
                val ticket = tickets.first()
                // This value becomes the display title: hotelId, or customerId when hotelId is
                // null.
                val authorId = replyParams.hotelId ?: replyParams.customerId
                // Entries of all groups are flattened in group order, each mapped with
                // mapContent(null, false); a null meta throws here.
                val sections = ticket.meta!!.groups.flatMap { group -> group.entries.map { it.mapContent(null, false) } }
                BriveVelDisplay(authorId,
                    Persona(ticket.channel, null, ticket.source, ticket.reference),
                    null,
                    sections,
                    ticket.meta!!.note,
                    Mappers.nullIfEmpty(ArrayList(ticket.messages.orEmpty().filter { it.contentType.orEmpty().startsWith("image/", true) }.map { Mappers.toImage(it) }))
                )
            }
            .j { display ->
                // Personas are only looked up when a text selection or several tags refer to them
                val textSections = display.sections.any { it is Selection.TextSelection.TextChoice || it is Selection.TextSelection.TextListChoice }
                // Without text selections or extra tags the first display goes on as it is, so
                // recipient stays null and personas empty.
                if (!textSections && !useComments) {
                    return@j tx.q_2(display)
                }
                tx.o_2(ReplyLinkCallable(this, display, useComments))
                    .j(ReplyLoader(this, display))
                    .s(display)
            }
            .g { replyState.postValue(ReplyRetrievalState.Loading) }
        // Failures are logged, then mapped: network errors post NoInternet, everything else posts
        // Error.
        val disposable = dy.e_2.f(replyFlow.w(ey.a_2.c), { throwable: Throwable ->
            x00.a_2.a.e(throwable, "Failed to retrieve form reply")
            logger.log(throwable)
            if (throwable.isNetworkError()) {
                replyState.postValue(ReplyRetrievalState.NoInternet)
            } else {
                replyState.postValue(ReplyRetrievalState.Error)
            }
        }, { b: BriveVelDisplay ->
            x00.a_2.a.a("Retrieved from reply: $b")
            replyState.postValue(ReplyRetrievalState.Retrieved(b))
        })
        disposables.add(disposable)
    }

    class ViewModelFactory(val personaRepository: PersonaRepository,
                           val errorHandler: ErrorHandler,
                           val replyRepository: PostCatalog,
                           val briveVelPolicy: ContentApi,
                           val replyParams: Booking) : ViewModelProvider.Factory {

        /**
         * modelClass is ignored, so this always builds a BriveVelViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BriveVelViewModel(personaRepository,
            errorHandler,
            replyRepository,
            briveVelPolicy,
            replyParams) as T
    }
}
