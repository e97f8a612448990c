/*
 * Turns fetched personas into view model state: it finds the author by communityId and posts its
 * Conversation, picks selectedPersona, keeps regular members in personas and posts one
 * PostRecipientItem per member to items. If no persona matches communityId the exception comes
 * first, so nothing is posted.
 */
package recipients

import persona.Persona
import app.membership2.Role

class PersonaLoadLambda(private val viewModel: CreatePostRecipientsViewModel) : Function1<List<Persona>, Unit> {

    override fun invoke(personas: List<Persona>) {
        // Keyed by guid, so with duplicate guids in contacts the last entry wins; null when
        // contacts is null.
        val enabledPersonas = viewModel.contacts?.associateBy { it.guid }
        val authorPersona = personas.firstOrNull { it.guid == viewModel.communityId }
                ?: throw IllegalStateException("Can't find persona for post author")
        viewModel.selectedPersonaLive.postValue(he.g_2.o(authorPersona))
        // An author holding `Role.CYDADOR` takes the first persona with a title. Otherwise it is the
        // first persona holding that role.
        val communityPersona = when {
            Role.CYDADOR in authorPersona.roles -> personas.firstOrNull { it.titleUsed == true }
            else -> personas.firstOrNull { Role.CYDADOR in it.roles }
        }
        viewModel.selectedPersona = communityPersona?.let { he.g_2.o(it) }

        // personas to be edited
        viewModel.personas = personas.filter { it.isRegularMember() }
        viewModel.items.postValue(viewModel.personas
                ?.map {
                    // Example: contacts hold guid a with enabled false; member a gets enabled
                    // false and b true, member c with no contact gets enabled true and b false, so
                    // only a binds as checked.
                    PostRecipientItem(
                            it.guid,
                            it.defaultName,
                            it.customName,
                            it.profilePhotoUrl,
                            enabledPersonas?.get(it.guid)?.enabled ?: true)
                            .also { item -> item.b = enabledPersonas?.containsKey(it.guid) ?: false }
                } ?: emptyList())
    }
}
