/*
 * Turns each emitted persona list into newMessageList rows. On first use it creates the fragment's
 * ChatSelectionModel with itemClick and createNewGroupSelected as callbacks, and it sets that
 * model as the list adapter.
 */
package app.chat.newmessage

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import chat.list.ChatSelectionModel
import chat.list.ChatTitleComparator
import com.cydador.android.core.model.persona.PersonaModel
import com.vitastudent.my.R

class PersonaListObserver(private val fragment: NewMessageFragment) : Observer<List<PersonaModel>> {
    override fun onChanged(personas: List<PersonaModel>) {

        if (fragment.adapter == null) fragment.adapter = ChatSelectionModel(
            personas.toCollection(ArrayList()), fragment::itemClick, fragment::createNewGroupSelected
        )
        fragment.adapter!!.run {
            // Personas are sorted by ChatTitleComparator, then each is wrapped in a ChatItem and
            // passed to u.
            personas.sortedWith(ChatTitleComparator()).forEach { chat ->
                u(ChatSelectionModel.ChatItem(chat, onChatClick))
            }
        }
        fragment.requireView().findViewById<RecyclerView>(R.id.newMessageList).adapter =
            fragment.adapter!!
    }
}
