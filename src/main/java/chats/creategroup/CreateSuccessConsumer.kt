/*
 * Turns a createOrder Group into a Task2 for existingGroupState via toSurveyModel.
 */
package chats.creategroup

import app.chat.model.Group as Group2
import app.question.mapping.toSurveyModel

class CreateSuccessConsumer(private val viewModel: CreateGroupViewModel) : ix.f_2<Group2> {
    override fun accept(group: Group2) {
        viewModel.existingGroupState.j(group.toSurveyModel())
    }
}
