/*
 * Base fragment for one page of the posts pager. Through small observer classes, it connects a
 * fragment-scoped PostsViewModel and an activity-scoped FeedViewModel to the posts view
 * pv_fpv_posts. onViewCreated sets the error texts, calls the subclass initViews hook and turns
 * off pull-to-refresh. It then registers observers for palette, posts, readiness, the activity's
 * completion state and errors. Subclasses decide through shouldShowPost which bookings the list
 * keeps.
 */
package app.feed2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.booking2.Booking
import app.feedback.BaseFragment
import app.posts.actions.VideoPollManager
import com.vitastudent.my.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_posts_view.*

abstract class BasePostsFragment : BaseFragment() {

	// This is lazy so the injected factory is read only on first use; reading it before injection
	// throws, because the factory is lateinit.
	val viewModel by lazy {
		ViewModelProvider(this, viewModelFactory).get(PostsViewModel::class.java)
	}

	// Scoped to the activity, so every page of the pager shares one FeedViewModel.
	private val activityViewModel by lazy {
		ViewModelProvider(requireActivity(), activityViewModelFactory).get(FeedViewModel::class.java)
	}

	@Inject
	lateinit var viewModelFactory: PostsViewModel.PostsViewModelFactory

	@Inject
	lateinit var postsCallbacks : VideoPollManager

	@Inject
	lateinit var activityViewModelFactory: FeedViewModel.Factory

	companion object {
		private const val DEFAULT_POSITION = 0
	}

	override fun getLayoutId() : Int {
		return R.layout.fragment_posts_view
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		pv_fpv_posts.handleActivityResult(requestCode, resultCode, data)
	}

	override fun onDestroyView() {
		// Runs before super while the fragment's view still exists.
		pv_fpv_posts.releaseBinding()
		super.onDestroyView()
	}

	override fun onPause() {
		super.onPause()
		pv_fpv_posts.onViewDestroyed()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		pv_fpv_posts.genericErrorStateDescription = getString(R.string.my_posts_state_error_description,
				getString(R.string.community_noun_singular))
		pv_fpv_posts.connectionErrorStateDescription = (getString(R.string.my_posts_state_no_connection_description,
				getString(R.string.community_noun_singular)))
		initViews()
		pv_fpv_posts.disableRefresh()
		viewModel.modelLiveData.observe(viewLifecycleOwner, PalettePostsObserver(this))
		viewModel.postsLiveData.observe(viewLifecycleOwner, PostsListObserver(this))
		viewModel.readyLiveData.observe(viewLifecycleOwner, LoadingStateObserver(this))
		// ReadyStateObserver turns this into the posts view model's permissionsReceived flag.
		activityViewModel.completionState.observe(viewLifecycleOwner, ReadyStateObserver(this))
		viewModel.errorLiveData.observe(viewLifecycleOwner, ErrorStateObserver(this))
	}

	abstract fun initViews()

	abstract fun shouldShowPost(post: Booking) : Boolean
}
