package app.cydador.navigation

import com.cydador.android.ui.cydador.view.CydadorViewViewModel

/**
 * Forwards each emitted count unchanged into the view model's member count.
 */
internal class CountUpdateHandler(private val viewModel: CydadorViewViewModel) : Function1<Int, Unit> {

    override fun invoke(it: Int) {

        viewModel.mutableMemberCount.value = it
    }
}
