/*
 * Posts Loading to deleteState when the delete request is subscribed, which happens on the io
 * thread, hence postValue.
 */
package cydador.settings.ui

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class DeleteStartConsumer(private val viewModel: CydadorSettingsViewModel) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        viewModel.deleteState.postValue(CydadorSettingsViewModel.DeleteState.Loading)
    }
}
