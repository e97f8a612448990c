package app.useractivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.avatar.AvatarRepository
import app.component.ComponentProvider
import app.links.LinkConfig
import app.model6.Span
import clock.Clock
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment.CydadorSelectionMode
import com.vitastudent.my.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The 'Me' screen's content, which MeActivity shows in its container. Its views are not in the
 * source; it shows only a "My posts" row, when the deployment's my-profile configuration has
 * showPosts (stored as AppSettings.locationSettings.active), which opens the padoq selection in
 * its My posts mode.
 */
class ProfileFragment : Fragment() {

    /** Re-selecting the Me tab refreshes its content; the row follows the stored settings, so there is nothing to reload. */
    val viewModel = ViewModel()

    class ViewModel { fun refresh() = Unit }

    private var settings: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            setText(R.string.me_my_posts)
            visibility = View.GONE
            setOnClickListener {
                startActivity(CydadorSelectionActivity.newIntent(requireContext(), Span.EnumSpan(CydadorSelectionMode.MY_POSTS)))
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val component = (requireActivity().application as ComponentProvider).provideComponent()
        settings = AvatarRepository(LinkConfig(), Clock(component.getWorkManager())).settings()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.visibility = if (it.locationSettings.active) View.VISIBLE else View.GONE }, {})
    }

    override fun onDestroyView() {
        super.onDestroyView()
        settings?.dispose()
    }
}
