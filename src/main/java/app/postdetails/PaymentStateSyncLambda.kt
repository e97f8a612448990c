/*
 * Handles a synchronised profile state: it logs the outcome, publishes the state, then subscribes
 * to the status use case so that PaymentStateUpdateLambda merges each status update into that
 * state.
 */
package app.postdetails

import app.billing.ProfileLoader
import com.cydador.android.ui.posts.details.PostDetailsViewModel
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import logging.Logger
import scheduling.applyScheduler

class PaymentStateSyncLambda(private val viewModel: PostDetailsViewModel) :
    (ProfileLoader.ProfileState) -> Unit {
    override fun invoke(state: ProfileLoader.ProfileState) {
        val error = state.hasError
        // A state that carries an error is logged as an error but is still published below.
        if (error != null) {
            Logger.error(error, "Failed to synchronise payment state")
            viewModel.logger.logError(error)
        } else {
            Logger.info("Payment state retrieved: $state")
        }
        // postValue delivers later on the main thread, so an early status update may still read
        // the previous value; PaymentStateUpdateLambda builds a new state when it finds none.
        viewModel.actionSubjectState.postValue(state)
        val flowable = viewModel.statusUseCase.execute()
        // Subscription work runs on the io scheduler, and then the store's scheduler is applied.
        val scheduled = viewModel.store.applyScheduler(flowable.subscribeOn(Schedulers.io()))
        val disposable = scheduled.subscribeBy(
            onError = PaymentAccountErrorLambda(viewModel),
            onNext = PaymentStateUpdateLambda(viewModel)
        )
        // Each invocation opens another subscription, and all of them are held in the same
        // disposables container.
        viewModel.disposables.add(disposable)
    }
}
