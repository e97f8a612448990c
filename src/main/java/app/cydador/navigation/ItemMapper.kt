package app.cydador.navigation

import app.membership2.Group2
import app.model7.Conversation
import app.question.mapping.toDomainEvent
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import kotlin.jvm.internal.Lambda

class ItemMapper(
    private val viewModel: CydadorViewViewModel
) : Lambda<Unit>(1),
    Function1<List<Group2>, Unit> {
    override fun invoke(result: List<Group2>) {
        // Replaces summaries wholesale with only the admin entries, so an input with no admins
        // leaves an empty list.
        viewModel.membersList = result.filter {
            it.isAdmin
        }.map<Group2, Conversation> { it.toDomainEvent() }
    }
}
