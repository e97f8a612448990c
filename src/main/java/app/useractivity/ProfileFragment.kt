package app.useractivity

import androidx.fragment.app.Fragment

/**
 * The 'Me' screen's content, which MeActivity shows in its container. Its views are not in the
 * source; it shows nothing of its own.
 */
class ProfileFragment : Fragment() {

    /** Re-selecting the Me tab refreshes its content; with none shown, there is nothing to reload. */
    val viewModel = ViewModel()

    class ViewModel { fun refresh() = Unit }
}
