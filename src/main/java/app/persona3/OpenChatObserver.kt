/*
 * Reacts to each OpenChatState from the view model. An error shows a toast. A ready state launches
 * the chat screen with a CardSource built from the fragment's communityId and the event's chatId
 * and chatTitle.
 */
package app.persona3

import android.content.Intent
import androidx.lifecycle.Observer
import com.vitastudent.my.R
import app.intents.withPackage
import app.model6.PaymentSource
import app.persona3.PersonasViewModel.OpenChatState
import app.persona3.PersonasViewModel.OpenChatState.OpenChatError
import app.persona3.PersonasViewModel.OpenChatState.OpenChatReady

class OpenChatObserver(val fragment: PersonasFragment) : Observer<OpenChatState> {
  override fun onChanged(event: OpenChatState?) {
    when (event) {
      is OpenChatError -> {
        fragment.showToastRes(R.string.core_private_chat_open_error)
      }

      is OpenChatReady -> {
        // The community id is read from fragment.config, not from event.communityId. The event's
        // value is the one the fragment copied from that same config in onViewCreated.
        fragment.requireContext().also { context ->
          val cardSource = PaymentSource.CardSource(
              fragment.config.communityId,
              event.chatId,
              event.chatTitle
          )
          fragment.startActivity(
              Intent("action.launch.chat")
                  .withPackage(context)
                  .putExtra("arg.chat.configuration", cardSource)
          )
        }
      }
      // A null value can arrive here and is ignored.
      null -> {}
    }
  }
}
