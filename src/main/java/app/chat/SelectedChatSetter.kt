/*
 * Callback that stores each received group as the view model's userSettings, replacing the
 * previous value.
 */
package app.chat

import kotlin.jvm.internal.Lambda
import app.membership2.Group2

internal class SelectedChatSetter(val viewModel: ChatViewModel) : Lambda<Unit>(1), Function1<Group2, Unit> {

    override fun invoke(p1: Group2) {
        viewModel.userSettings = p1
    }

}
