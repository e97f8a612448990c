/*
 * Shows a fixed set of post filter types as a selectable list and reports the tapped type to the
 * host. onAttach requires the host context to implement FilterSelectedListener. onViewCreated then
 * sets up the list and forwards each click's model to that listener. It also loads the eleven
 * filter types through the adapter's factory.
 */
package app.tortelin

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.component.AppComponent
import app.feedback.BaseFragment
import app.mapper.Mappers
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ModelAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.cydador.android.ui.cydador.filter.PostFilterType
import com.vitastudent.my.R
import kotlinx.android.synthetic.main.fragment_filter_feeds.*

class TorteLinFragment : BaseFragment() {
    // The factory wraps each PostFilterType model in a FilterModeItem, so the adapter is filled
    // with plain filter types.
    val itemAdapter = ModelAdapter<PostFilterType, FilterModeItem>(FilterModeFactory)
    val fastAdapter = FastAdapter.with(itemAdapter)
    override fun getLayoutId(): Int {
        return R.layout.fragment_filter_feeds
    }

    override fun injectComponent(fragmentInjector: FragmentActivity, appComponent: AppComponent) {
        Mappers.requireSet(appComponent, AppComponent::class.java)
    }

    // Set in onAttach, before onViewCreated installs the click handler that reads it.
    lateinit var listener: FilterSelectedListener

    interface FilterSelectedListener {
        fun onFilterSelected(value: PostFilterType)
    }

    object FilterModeFactory: (PostFilterType) -> FilterModeItem {
        override fun invoke(mode: PostFilterType): FilterModeItem {
            return FilterModeItem(mode)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host without the interface fails here, with a message naming the context, rather
            // than at the first click.
            listener = context as FilterSelectedListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnFilterSelectedListener")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rv_fff_recycler.layoutManager = LinearLayoutManager(context)
        fastAdapter.getSelectExtension().isSelectable = true
        // The click is marked consumed after the listener has been told.
        fastAdapter.onClickListener = { _, _, item, _ ->
            listener.onFilterSelected(item.model)
            true
        }
        // These eleven types match the branches in FilterModeItem.bindView; adding one here
        // without an icon and a label there makes its row throw on bind.
        itemAdapter.setInternal(itemAdapter.intercept(Mappers.listOf(
            PostFilterType.MOST_POPULAR,
            PostFilterType.CHRONOLOGICAL,
            PostFilterType.ADMIN_POSTS,
            PostFilterType.MEMBER_POSTS,
            PostFilterType.PAYMENT_POSTS,
            PostFilterType.EVENT_POSTS,
            PostFilterType.VOTE_POSTS,
            PostFilterType.SURVEY_POSTS,
            PostFilterType.IMAGE_POSTS,
            PostFilterType.LINK_POSTS,
            PostFilterType.FILE_POSTS
            )), true, null)
        rv_fff_recycler.adapter = fastAdapter
    }
}
