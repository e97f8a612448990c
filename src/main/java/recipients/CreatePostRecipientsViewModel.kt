/*
 * Holds the post recipient picker's state: init derives fixed flags (hasPersonas,
 * restrictedToAuthor, allowMemberSelection) and the first guest and member check values from the
 * constructor arguments, then starts two requests keyed by communityKey. PersonaLoadLambda turns
 * the persona result into personas, items, selectedPersona and selectedPersonaLive, while the
 * error lambdas hand failures to repository. Click listeners and observers on the activity side
 * read and write the LiveData fields, and onCleared ends with disposables.d().
 */
package recipients

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import community.CommunityFetcher
import community.CommunityLookup
import app.model7.Conversation
import app.network.ErrorHandler
import persona.Persona
import app.membership2.Role
import repository.PersonaRepository
import app.model11.ShareParams

class CreatePostRecipientsViewModel(
        personaRepository: PersonaRepository,
        val repository: ErrorHandler,
        communityFetcher: CommunityFetcher,
        communityLookup: CommunityLookup,
        val contacts: List<ShareParams>?,
        roles: Set<Role>?,
        communityKey: String,
        val communityId: String,
        val canEditRecipients: Boolean,
        restrictToAuthor: Boolean,
        memberSelectionAllowed: Boolean?,
        postAsAuthor: Boolean?) : ViewModel() {

    private val disposables = fx.b_2(0)

    val items = MutableLiveData<List<PostRecipientItem>>()

    var selectedPersona: Conversation? = null
    val selectedPersonaLive = MutableLiveData<Conversation>()
    /**
     * Holds only regular members, as filtered in PersonaLoadLambda; SelectionListener compares its
     * size with a count, so while it is null selectionMode is posted false.
     */
    var personas: List<Persona>? = null

    val hasPersonas: Boolean
    val restrictedToAuthor: Boolean
    /**
     * SelectionListener recomputes this from the selection count, and SelectAllToggleLambda
     * branches on its current value.
     */
    val selectionMode = MutableLiveData<Boolean>().apply { value = false }
    val allowMemberSelection: Boolean

    /**
     * Each *Live field is the same object as its Mutable source, typed read-only, so the toggle
     * listeners read one name and write the other.
     */
    val guestChecked = MutableLiveData<Boolean>()
    val guestCheckedLive: LiveData<Boolean> = guestChecked
    val memberChecked = MutableLiveData<Boolean>()
    val memberCheckedLive: LiveData<Boolean> = memberChecked

    init {
        // Example: one contact and roles = null give authorFromPost false, rolesFromPost true and
        // hasPersonas true, so allowMemberSelection equals memberSelectionAllowed == true and
        // restrictedToAuthor is false.
        val authorFromPost = contacts.isNullOrEmpty()
        val rolesFromPost = roles.isNullOrEmpty()
        hasPersonas = !authorFromPost || !rolesFromPost
        // && binds tighter than ||; when contacts and roles are both null or empty, hasPersonas is
        // false and this reduces to restrictToAuthor.
        restrictedToAuthor =
                restrictToAuthor && (hasPersonas && postAsAuthor == true && authorFromPost || !hasPersonas)
        allowMemberSelection = !hasPersonas || memberSelectionAllowed == true && rolesFromPost

        guestChecked.value = roles?.contains(Role.GUEST) ?: false
        // An empty roles set gives false here; only a null set falls back to restrictedToAuthor,
        // which already contains restrictToAuthor.
        memberChecked.value = roles?.contains(Role.MEMBER) ?: (restrictToAuthor && restrictedToAuthor)

        // The persona stream and its error and success handlers go to dy.e_2.h, and the result is
        // handed to disposables.b.
        val personaSource = communityFetcher.service.fetchPersonas(communityKey)
                .w(ey.a_2.c)
                .p(ex.a_2.a())
        disposables.b(dy.e_2.h(
                personaSource,
                PersonaLoadErrorLambda(this),
                null,
                PersonaLoadLambda(this),
                2
        ))

        // The community lookup gets only an error handler, PersonaSyncErrorLambda; no success
        // handler is passed.
        disposables.b(dy.e_2.g(
                nx.i_2(communityLookup.service.getCommunityById(communityKey, true)
                        .w(ey.a_2.c)),
                PersonaSyncErrorLambda(this),
                null,
                2
        ))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    /**
     * Carries all twelve constructor arguments so a ViewModelProvider can build
     * CreatePostRecipientsViewModel with them.
     */
    class CreatePostRecipientsViewModelFactory(
            private val personaRepository: PersonaRepository,
            private val errorHandler: ErrorHandler,
            private val communityFetcher: CommunityFetcher,
            private val communityLookup: CommunityLookup,
            private val contacts: List<ShareParams>?,
            private val roles: Set<Role>?,
            private val communityKey: String,
            private val communityId: String,
            private val canEditRecipients: Boolean,
            private val restrictToAuthor: Boolean,
            private val memberSelectionAllowed: Boolean?,
            private val postAsAuthor: Boolean?
    )
        : ViewModelProvider.Factory {

        /**
         * modelClass is never consulted: every call builds this view model and casts it to T
         * unchecked, hence the suppression.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return CreatePostRecipientsViewModel(
                    personaRepository,
                    errorHandler,
                    communityFetcher,
                    communityLookup,
                    contacts,
                    roles,
                    communityKey,
                    communityId,
                    canEditRecipients,
                    restrictToAuthor,
                    memberSelectionAllowed,
                    postAsAuthor) as T
        }
    }
}
