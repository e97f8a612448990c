/*
 * Posts the Loading state when the zone request is subscribed, so the progress bar shows before
 * any result arrives.
 */
package app.talveren

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class LoadingConsumer(private val viewModel: TalveRenViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
      viewModel.stateBus.postValue(TalveRenViewModel.PickerState.Loading)
    }
  }
