/*
 * Handles the post button. It validates the caption and selected tags, then responds to each
 * validation outcome with a dialog, an error or finishing the screen. When validation returns
 * nothing, it submits either a create or an update, depending on the loaded UI state. The submit
 * chain attaches ShowLoadingConsumer and, after scheduling, OnPostSuccessConsumer.
 * OnPostErrorHandler and OnPostCompletedAction are passed to dy.e_2.f, and the returned disposable
 * is stored through viewModel.disposables.
 */
package app.synodex

import android.view.View
import d3.AlertDialog
import app.event.VideoItem
import app.synodex.SynoDexViewModel.ValidationResult
import app.rx.applyScheduler
import com.cydador.android.ui.synodex.SynoDexActivity
import com.vitastudent.my.R

class OnPostClickListener(private val activity: SynoDexActivity): (View) -> Unit {

    override fun invoke(view: View) {
        val viewModel = this.activity.viewModel;
        // A null result is the only path that sends anything; every non-null result is handled
        // here and nothing is posted.
        val validationResult = viewModel.validateInput(viewModel.caption, viewModel.selectedTagsSnapshot)

        when {
            validationResult != null -> when (validationResult) {
                is SynoDexViewModel.ValidationResult.TooLong -> {
                    val limit = validationResult.limit

                    AlertDialog.AlertDialogBuilder(this.activity).apply {
                        setTitle(R.string.interstitial_post_bio_long_title)
                        // The message takes the limit and the current length of the description
                        // field, not of viewModel.caption. For example, it receives 300 and 312
                        // when 312 characters are typed against a limit of 300.
                        setMessageWithArgs(R.string.interstitial_post_bio_long_description, limit,
                                this@OnPostClickListener.activity.binding.description.text.toString().length)
                        setPrimaryColor(this@OnPostClickListener.activity.screenConfig().config().theme.colorRes())
                        setPositiveButton(R.string.ok)
                    }.show()
                }
                is ValidationResult.Valid -> SynoDexActivity.showEmptyDescriptionError(this.activity)
                is ValidationResult.EmptyInput -> {
                    AlertDialog.AlertDialogBuilder(this.activity).apply {
                        setTitle(R.string.interstitial_post_validation_error_title)
                        setMessage(R.string.interstitial_post_hashtags_missing_description)
                        setPrimaryColor(this@OnPostClickListener.activity.screenConfig().config().theme.colorRes())
                        setPositiveButton(R.string.ok)
                        // Dismissing this dialog runs ActivityRefreshListener for the activity.
                        onDismiss = ActivityRefreshListener(this@OnPostClickListener.activity)
                    }.show()
                }
                is ValidationResult.Ready -> {
                    // Ready closes the screen without submitting.
                    this.activity.finish()
                }
            }
            else -> {
                val state = viewModel.configData.value
                // LoadedWithMedia creates a new post and EditingState updates the one being
                // edited. Any other state, including null, leaves action null, so the click does
                // nothing.
                val action: cx.v_2<VideoItem>? = when (state) {
                    is SynoDexViewModel.UiState.LoadedState.LoadedWithMedia -> tx.b_2(CreatePostCallable(viewModel))
                    is SynoDexViewModel.UiState.LoadedState.EditingState -> tx.b_2(UpdatePostCallable(viewModel, state))
                    else -> null
                }

                if (action != null) {
                    val single = action
                            .g(ShowLoadingConsumer(viewModel))
                            .w(ey.a_2.c)
                    val disposable = dy.e_2.f(
                            viewModel.store.applyScheduler(single)
                                    .h(OnPostSuccessConsumer(viewModel)),
                            OnPostErrorHandler(viewModel),
                            OnPostCompletedAction(viewModel)
                    )

                    viewModel.disposables.b(disposable)
                }
            }
        }
    }
}
