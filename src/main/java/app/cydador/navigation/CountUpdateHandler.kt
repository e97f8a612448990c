package app.cydador.navigation

import com.cydador.android.ui.cydador.view.CydadorViewViewModel

/**
 * Forwards each emitted count unchanged into the view model's member count.
 */
internal class CountUpdateHandler(private val viewModel: CydadorViewViewModel) : Function1<Int, Unit> {

    override fun invoke(it: Int) {

        // The count arrives on the io thread (subscribeOn only), so it is posted to the main thread.
        viewModel.mutableMemberCount.postValue(it)
    }
}
