/*
 * Callback that refreshes the view model for one community and config, guarded by the view model's
 * syncInProgress flag.
 */
package app.cydador.navigation

import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import app.cards.draft.CardDraft
import forms.Choice
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class LoadOnceAction(
    private val viewModel: CydadorViewViewModel,
    private val community: CardDraft,
    private val config: Choice?,
) : Function0<Unit>, Lambda<Unit>(0) {
    override fun invoke(): Unit = loadOnce()

    private fun loadOnce() {
        // getAndSet sets the flag atomically, so while it stays true no further call refreshes.
        if (!viewModel.syncInProgress.getAndSet(true)) {
            viewModel.refresh(community, config)
        }
    }
}
