/*
 * Maps the activity-scoped notes LiveData through GroupingFunction into the subclass's
 * selectionModel and shows the result in a list. The view is inflated and bound by hand in
 * onCreateView. onViewCreated then wires up the mapping, the NotesObserver, the layout manager and
 * the header click. The binding exists only between onCreateView and onDestroyView, while the
 * adapter lives as long as the fragment and is reused across view recreation.
 */
package app.lanrara.selection

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.feedback.BaseFragment
import com.cydador.android.ui.main.me.lanrara.feed.LanraraFeedActivity
import com.vitastudent.my.R
import app.binding2.ProgressListBinding
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import notes.NotesViewModel

/**
 * Displays a selection of community posts or tag posts to the user.
 * @see SelectionViewModel
 * @see R.layout.fragment_lanrara_cydador_selection
 */
abstract class SelectionFragment<K/*ey*/> : BaseFragment() {

    /**
     * Must be assigned before viewModel is first read, which happens in onViewCreated, or lateinit
     * access throws.
     */
    lateinit var viewModelFactory: NotesViewModel.Factory
    /**
     * Scoped to the activity, so fragments of the same activity share one NotesViewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[NotesViewModel::class.java]
    }
    var binding: ProgressListBinding? = null
    abstract val selectionModel: SelectionViewModel<K>
    val adapter = SelectionAdapter()

    override fun getLayoutId() = R.layout.fragment_lanrara_cydador_selection

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_lanrara_cydador_selection, container, false)
        // the id reported when the child view looked up last is missing
        var missingId = R.id.mpb_fcps_loading
        val progressBar = ViewBindings.findChildViewById<MaterialProgressBar>(view, R.id.mpb_fcps_loading)
        if (progressBar != null) {
            // The progress bar was found, so a failure from here on is the recycler view's.
            missingId = R.id.rv_fcps_recycler
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_fcps_recycler)
            if (recyclerView != null) {
                // The cast throws ClassCastException if the layout's root is not a
                // ConstraintLayout.
                val root = view as ConstraintLayout
                binding = ProgressListBinding(root, progressBar, recyclerView)
                return root
            }
        }
        // Reached only when a lookup returned null; missingId names the view that failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view is not held; the observer is tied to viewLifecycleOwner,
        // so it is removed when the view is destroyed.
        binding = null
        onViewCleared()
    }

    override fun onViewCleared() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reassigned on each view creation, so every new view gets a fresh mapped LiveData; the
        // grouping runs on each notes emission while it is observed.
        selectionModel.selectedItems = Transformations.map(viewModel.notes, GroupingFunction(selectionModel))
        selectionModel.selectedItems
                .observe(viewLifecycleOwner, NotesObserver(this))
        // Relies on binding, which onCreateView set.
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding!!.recyclerView.adapter = adapter
        // Opens the all-communities feed when the header row is clicked.
        adapter.allCommunitiesListener = {
            startActivity(Intent(requireContext(), LanraraFeedActivity::class.java)
                    .putExtra("MODE", LanraraFeedActivity.Mode.ALL_PADOQS))
        }
    }
}
