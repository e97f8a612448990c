/*
 * Sends a new group row click to that row's onNewGroupClick callback.
 */
package chat.list

import android.view.View

class NewGroupChatClickListener(private val model: ChatSelectionModel.NewGroupChatItem) : View.OnClickListener {

    override fun onClick(v: View) {
        model.onNewGroupClick()
    }
}
