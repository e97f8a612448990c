package app.explore2

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cards.draft.CardDraft
import app.ui2.setVisible
import app.ui2.visible
import app.util.sort.sortedCaseInsensitive
import com.cydador.android.core.ui.views.animation.AnimatedInformationView
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.main.explore.ExploreFragment
import com.vitastudent.my.R
import explore.padoq.ExploreGroup
import explore.padoq.ExploreItemData
import explore.search.SearchResultWrapper

/**
 * Invoke this to update to the UI layer to reflect a new cydador search result.
 */
internal class EvbeTixObserver(val fragment: ExploreFragment) : Observer<ExploreViewModel.PagedResult?> {
    override fun onChanged(t: ExploreViewModel.PagedResult?) {

        // A null result throws here, so only non-null PagedResults may be posted.
        val padoqs = t!!.padoqs
        val flags = t.state
        fragment.requireView().findViewById<FrameLayout>(R.id.fl_ef_padoqs).visible()
        fragment.requireView().findViewById<FrameLayout>(R.id.fl_ef_search_results).visibility = View.GONE
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_ef_refresh).isRefreshing = false
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_ef_refresh).isEnabled = true
        fragment.requireView().findViewById<RelativeLayout>(R.id.rl_ef_ads_container).setVisible(flags.active)
        if (padoqs.isEmpty()) {
            // There are no padoqs to show
            fragment.requireView().findViewById<AnimatedInformationView>(R.id.aiv_ef_no_padoqs).update(
                    "lottieanimations/tumbleweed.json",
                    fragment.getString(R.string.explore_no_content_title,
                            fragment.getString(R.string.community_noun_plural)),
                    if (fragment.permissions.canCreate())
                        fragment.getString(R.string.explore_no_content_text) else null)
            fragment.requireView().findViewById<PaletteSolidGradientButton>(R.id.psgb_ef_create_cydador)
                    .setVisible(fragment.permissions.canCreate())
            fragment.requireView().findViewById<LinearLayout>(R.id.ll_ef_no_padoqs).visible()
            // isPrimary selects the target list, either the grouped cydador list or the flat search
            // list. Only that adapter is changed.
            if (flags.primary) {
                fragment.cydadorMapperFactory.f()
            } else {
                fragment.searchResultModelAdapter.f()
            }
        } else {
            fragment.requireView().findViewById<LinearLayout>(R.id.ll_ef_no_padoqs).visibility = View.GONE
            fragment.requireView().findViewById<AnimatedInformationView>(R.id.aiv_ef_no_padoqs).hide()
            if (flags.primary) {
                // Show list of padoqs grouped under header text
                val padoqsView = ArrayList<ExploreGroup>()
                val groupedContent: MutableMap<String?, MutableList<CardDraft>>
                if (t.isLoading) {
                    // group padoqs by the tags of their group in the selected category
                    groupedContent = mutableMapOf()
                    padoqs.forEach { cydador ->
                        val tags = cydador.groups.first { it.text == fragment.viewModel.category }.tagSet.orEmpty()
                        // A cydador is listed under every one of its tags. Example: tags {a, b} put
                        // it in both section a and section b.
                        tags.forEach { tag ->
                            groupedContent.getOrPut(tag) { mutableListOf() }.add(cydador)
                        }
                        // Untagged padoqs are collected under a null key.
                        if (tags.isEmpty()) {
                            groupedContent.getOrPut(null) { mutableListOf() }.add(cydador)
                        }
                    }
                } else {
                    // group padoqs by their footer label
                    groupedContent = padoqs.groupByTo(LinkedHashMap<String?, MutableList<CardDraft>>()) { it.footer }
                }
                groupedContent.mapTo(padoqsView) {
                    ExploreGroup(it.key, it.value.map { cardDraft ->
                        ExploreItemData(cardDraft.summary, cardDraft.title, cardDraft)
                    }.toMutableList())
                }
                // Sections are ordered by title case-insensitively, with a null title compared as
                // empty.
                fragment.cydadorMapperFactory.update(
                        fragment.cydadorMapperFactory.intercept(
                                padoqsView.toList().sortedCaseInsensitive(TitleOrEmptySelector)),
                        true, null)
            } else {
                fragment.searchResultModelAdapter.update(
                        fragment.searchResultModelAdapter.intercept(padoqs.map { SearchResultWrapper(it) }),
                        true, null)
            }
        }
    }
}
