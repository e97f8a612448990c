/*
 * Publishes the mutual contacts as a loaded personas state for mentions.
 */
package app.createpost.bindings

import app.creation.filterActive
import app.question.mapping.convertAlbum
import com.cydador.android.ui.createpost.PostDataViewModel

class PersonaListLambda(private val viewModel: PostDataViewModel) : (Any?) -> Unit {

    override fun invoke(t: Any?) {
        // The value must be a List. It is passed through filterActive, and each remaining entry is
        // turned by convertAlbum into the loaded state's list.
        val mutualContacts = (t as List<*>).filterActive()
        viewModel.mutablePersonasForMentions.value = PostDataViewModel.PersonasForMentionsState
                .PersonasLoadedState(mutualContacts.map { convertAlbum(it) })
    }
}
