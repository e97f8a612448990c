/*
 * Completion callback that puts the added members' list text into a success message and passes it
 * on.
 */
package app.chat

import kotlin.jvm.internal.Lambda

internal class AddMembersSuccess(
    viewModel: ChatViewModel,
    val members: List<Any>,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        x00.a_2.a.a("Members added successfully: $members")
    }
}
