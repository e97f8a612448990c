/*
 * Reacts to a Throwable from the createOrder chain by calling createGroup with the captured
 * members and name; the error itself is never inspected.
 */
package chats.creategroup

import app.model7.Conversation

class CreateFailureConsumer(private val viewModel: CreateGroupViewModel, private val selectedMembers: List<Conversation>,
                            private val groupName: String) : ix.f_2<Throwable> {
    override fun accept(e: Throwable) {
        viewModel.createGroup(selectedMembers, groupName)
    }
}
