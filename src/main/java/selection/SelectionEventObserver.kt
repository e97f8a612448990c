/*
 * Turns each ViewState emission into one-off effects on the selection fragment. An error shows the
 * core_no_internet message, a syncError shows a toast, a chosen cydador starts navigation, a title
 * opens a dialog, and the loading flag sets the progress indicator. The navigation depends on the
 * view model's mode: POST opens post creation, and SELECTION returns the cydador as both an
 * activity result and a fragment result. CATEGORY_FILTER and VIEW_CYDADOR open the same detail
 * screen, and MY_POSTS opens the posts screen. Each non-null field acts on its own, so one state
 * can trigger several effects.
 */
package selection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import app.calendar.ModelConverters
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment.CydadorSelectionMode
import com.vitastudent.my.R
import app.model6.Holder
import app.model6.Outcome.ExtendedOutcome
import app.model6.Span.TextSpan
import app.model6.Token

class SelectionEventObserver<T>(private val fragment: CydadorSelectionFragment) :
    Observer<T> {
    /**
     * The unchecked cast throws ClassCastException for a value that is not a ViewState; a null
     * value passes the cast and is skipped.
     */
    override fun onChanged(t: T) {
        (t as CydadorSelectionViewModel.ViewState?)?.let {
            // The error's content is not read; any non-null error shows the same message.
            it.error?.let {
                fragment.showMessage(R.string.core_no_internet)
            }
            it.syncError?.let {
                fragment.showToastRes(R.string.core_error_try_again)
            }
            it.cydador?.let { cydador ->
                when (fragment.viewModel.mode) {
                    CydadorSelectionMode.POST -> {
                        // Only a text span (the camera picture's uri) presets the post's picture; any other body content gives
                        // null.
                        val configuration = ExtendedOutcome(cydador, selected = true,
                            note = fragment.configuration.let { bodyContent ->
                                if (bodyContent is TextSpan) bodyContent.text else null
                            })
                        fragment.startActivity(
                            ModelConverters.withPackage(Intent("action.launch.createpost"), fragment.requireContext())
                                .putExtra("arg.createpost.configuration", configuration))
                        // The activity finishes only when it is a CydadorSelectionActivity, so a
                        // different host activity stays open after the post screen starts.
                        if (fragment.activity is CydadorSelectionActivity) {
                            fragment.activity?.finish()
                        }
                    }

                    CydadorSelectionMode.SELECTION -> {
                        // The cydador goes out both as an activity result and as the
                        // request.padoqselection fragment result, each under the key
                        // result.cydador, so a caller listening for either receives it.
                        fragment.activity?.setResult(
                            Activity.RESULT_OK, Intent().putExtra("result.cydador", cydador))
                        fragment.setFragmentResult(
                            "request.padoqselection",
                            Bundle().apply { putParcelable("result.cydador", cydador) })
                        if (fragment.activity is CydadorSelectionActivity) {
                            fragment.activity?.finish()
                        }
                    }

                    CydadorSelectionMode.CATEGORY_FILTER -> {
                        // Only the cydador's author is passed, wrapped in a Token, and the result
                        // comes back to the fragment with request code 100.
                        fragment.startActivityForResult(
                            ModelConverters.withPackage(Intent("action.launch.padoqview"), fragment.requireContext())
                                .putExtra("arg.padoqview.configuration", Token(cydador.author)), 100)
                    }

                    CydadorSelectionMode.VIEW_CYDADOR -> {
                        fragment.startActivityForResult(
                            ModelConverters.withPackage(Intent("action.launch.padoqview"), fragment.requireContext())
                                .putExtra("arg.padoqview.configuration", Token(cydador.author)), 100)
                    }

                    CydadorSelectionMode.MY_POSTS -> {
                        // This launch expects no result and passes the whole cydador inside a
                        // Holder instead of only its author.
                        fragment.startActivity(
                            ModelConverters.withPackage(Intent("action.launch.padoqposts"), fragment.requireContext())
                                .putExtra("arg.padoqposts.configuration", Holder(cydador)))
                    }

                    else -> {
                    }
                }
            }
            // The title is the name shown in the membership-pending dialog.
            it.title?.let { loadingMessage ->
                d3.g_2(d3.g_2.a_2(
                    fragment.requireContext()).apply {
                    p(R.string.core_cydador_membership_pending_title)
                    c(R.string.core_cydador_membership_pending_content, loadingMessage)
                    n(R.string.core_ok)
                }).show()
            }

            // A null loading flag hides progress, same as false.
            fragment.setProgressVisible(it.loading == true)
        }
    }

}
