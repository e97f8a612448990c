/*
 * Posts the group's isAdmin flag to readyState for each received group.
 */
package app.documents

import app.membership2.Group2

class UpdateStateConsumer(private val viewModel: DocumentsViewModel) : ix.f_2<Group2> {
    override fun accept(group: Group2) {
        viewModel.readyState.postValue(group.isAdmin)
    }
}
