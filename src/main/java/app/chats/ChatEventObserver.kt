package app.chats

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.cards.draft.CardDraft
import app.chat.newmessage.NewMessageFragment
import app.model7.Conversation
import com.vitastudent.my.R

/**
 * Opens the new-message screen for the chosen padoq in the chat container, with the "cydador"
 * and "personas" arguments NewMessageFragment reads.
 */
class ChatEventObserver(private val activity: FragmentActivity) :
    Observer<Pair<CardDraft, ArrayList<Conversation>>> {
    override fun onChanged(selection: Pair<CardDraft, ArrayList<Conversation>>) {
        val fragment = NewMessageFragment()
        fragment.arguments = Bundle().apply {
            putParcelable("cydador", selection.first)
            putParcelableArrayList("personas", selection.second)
        }
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.chatContainer, fragment, null)
            .commit()
    }
}
