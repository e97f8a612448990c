/*
 * Handles leaving a community. A confirmation dialog starts the removal, and its outcome is
 * written to the shared state holder as a LeaveState. On yes, the community's content is removed
 * and then its storage is deleted, with the subscription kept in disposables. showErrorMessage
 * turns a given state into a red snackbar.
 */
package community.leave

import android.content.Context
import androidx.lifecycle.s_2
import b0.ColorResolver
import bx.MessageBar
import com.vitastudent.my.R
import d3.AlertDialog
import com.afollestad.materialdialogs.DialogAction
import app.network.ErrorHandler
import extensions.subscribeCompletableBy
import ey.Schedulers
import fx.BoundedBuffer
import app.category.ColorPalette
import iz.StringUtils
import persona.PersonaRepository
import u00.Dependencies
import app.drawer.isNetworkError
import app.errors.ForbiddenError

class LeaveCommunityHandler(
    val communityId: String,
    val disposables: BoundedBuffer,
    val state: s_2<LeaveState>,
    val tracker: PersonaRepository,
    val logger: ErrorHandler,
    val useCases: Dependencies
) {
    /**
     * GenericErrorState and NetworkErrorState keep the failing Throwable. Their toString returns a
     * constant, so the error does not appear in the string form.
     */
    sealed class LeaveState {
        object SuccessState : LeaveState()
        object DismissedState : LeaveState()
        object LoadingState : LeaveState()
        data class GenericErrorState(val error: Throwable?) : LeaveState() {
            override fun toString(): String = "\u2588\u2588"
        }
        data class NetworkErrorState(val error: Throwable?) : LeaveState() {
            override fun toString(): String = "\u2588\u2588"
        }
    }

    class LeaveDependencies(val dependencies: Dependencies) {
        /** The tile menu view model's name for the same dependencies. */
        val useCases: Dependencies get() = dependencies
    }

    fun showLeaveDialog(context: Context, colorPalette: ColorPalette) {
        val builder = AlertDialog.AlertDialogBuilder(context)
        // The title and the message both insert the community noun, but only the title capitalizes
        // it.
        builder.title = context.getString(
            R.string.cydador_settings_label_leave_cydador,
            StringUtils.capitalize(context.getString(R.string.community_noun_singular)))
        builder.titleColor(R.color.primaryTextColor)
        builder.content(context.getString(
            R.string.leave_cydador_confirmation_message,
            context.getString(R.string.community_noun_singular)))
        builder.contentColor(R.color.primaryTextColorLight)
        builder.positiveText(R.string.confirm_yes)
        builder.positiveColor(colorPalette.colorRes())
        builder.onPositive = object : AlertDialog.DialogButtonListener {
            override fun onClick(dialog: AlertDialog, action: DialogAction) {
                // andThen runs storage deletion only after content removal completes without
                // error. A failure in either step reaches the error callback.
                useCases.contentApi.removeContent(communityId)
                    .andThen(useCases.storageApi.deleteStorage(communityId))
                    .doOnSubscribe {
                        // doOnSubscribe sits above subscribeOn, so LoadingState is set on the io
                        // scheduler at subscription. No observeOn follows, so the callbacks are
                        // not moved to the main thread either.
                        state.j(LeaveState.LoadingState)
                    }
                    .subscribeOn(Schedulers.io)
                    .subscribeCompletableBy(
                        { e: Throwable ->
                            when {
                                // ForbiddenError is checked first and maps to SuccessState, which
                                // showErrorMessage shows with the not-exist-or-admin message.
                                // Network errors map to NetworkErrorState.
                                e is ForbiddenError -> state.j(LeaveState.SuccessState)
                                e.isNetworkError() -> state.j(LeaveState.NetworkErrorState(e))
                                else -> {
                                    // Only errors that are neither forbidden nor network errors go
                                    // to logger.onError before GenericErrorState is set.
                                    logger.onError(e)
                                    state.j(LeaveState.GenericErrorState(e))
                                }
                            }
                        },
                        {
                            state.j(LeaveState.DismissedState)
                        }
                    )
                    .let {
                        disposables.add(it)
                    }
            }
        }
        val negativeBuilder = builder.negativeText(R.string.confirm_no)
        negativeBuilder.negativeColor(R.color.primaryTextColorLight)

        // Nothing is removed until the positive button is tapped; the no button carries only its
        // text and color.
        negativeBuilder.show()
    }

    /**
     * LoadingState and DismissedState show nothing. Generic errors ask the user to try again, and
     * network errors report no internet.
     */
    fun showErrorMessage(context: Context, state: LeaveState) {
        when (state) {
            is LeaveState.GenericErrorState -> showErrorSnackbar(context,
                context.getString(R.string.error_try_again))
            is LeaveState.NetworkErrorState -> showErrorSnackbar(context,
                context.getString(R.string.no_internet))
            is LeaveState.SuccessState -> showErrorSnackbar(context,
                context.getString(R.string.error_persona_not_exist_or_is_admin,
                    context.getString(R.string.community_noun_singular)))
            else -> {}
        }
    }

    fun showErrorSnackbar(context: Context, message: String) {
        val builder = MessageBar.Builder(context)
        builder.message = message
        // Every message, including the one for SuccessState, gets the reaction_red background.
        builder.backgroundColor = ColorResolver.getColor(context, R.color.reaction_red)
        builder.show()
    }
}
