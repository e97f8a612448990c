/*
 * A tag-style picker for groupings: a TagsListView shows the selected names through tagsAdapter,
 * and a RecyclerView below it lists suggestions drawn from allGroupings. setAllGroupings loads the
 * master list, and filterSuggestions narrows the suggestions to entries that match a query and are
 * not already selected. Handler objects created in init route tag input and suggestion clicks back
 * into this view. When a fragment is attached through additionInPicker, the add button launches
 * TalveRenActivity for a result with the current selection.
 */
package com.cydador.android.core.ui.views.padoqgrouping

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.ColorPalette
import com.cydador.android.core.ui.features.padoqgrouping.TalveRenActivity
import com.cydador.android.core.ui.views.tags.TagsAdapter
import com.cydador.android.core.ui.views.tags.TagsListView
import com.vitastudent.my.R
import app.ui.handlers.AlwaysTrueStringCheck
import app.ui.handlers.AlwaysTrueStringFilter
import app.ui.handlers.ClickOrInputHandler
import app.ui.handlers.GroupingOrPayHandler
import app.ui.handlers.GroupingSuggestionAdapter
import app.ui.handlers.MultiActionClickHandler
import app.talveren.Grouping
import iz.h_2
import java.lang.ref.WeakReference

class CydadorGroupingsView(
  context: Context,
  attributeSet: AttributeSet?
): ConstraintLayout(context, attributeSet) {

  val tagsAdapter: TagsAdapter<String> = TagsAdapter()
  private val suggestionsAdapter = GroupingSuggestionAdapter()
  private val allGroupings = mutableListOf<Grouping>()

  var multiSelect: Boolean = false

  /**
   * The fragment is held weakly so the view does not keep it alive; if it has been collected the
   * add click does nothing, and assigning null removes the add action.
   */
  var additionInPicker: WeakReference<Fragment>? = null
    set(value) {
      field = value
      if (value == null) tagsAdapter.onAddClick = null
      else {
        tagsAdapter.onAddClick = {
          value.get()?.let {
            val ctx = it.requireContext()
            // The selection, tagColor and multiSelect are read when the click happens, not when
            // the fragment is assigned.
            val selected = getSelectedGroupings()
            it.startActivityForResult(
              Intent(ctx, TalveRenActivity::class.java)
                .putExtra(
                  "arg.interestpickeractivity.configuration",
                  TalveRenActivity.TalveRenConfig(
                    groupings = selected,
                    groupingType = tagColor,
                    allowEditing = multiSelect
                  )
                ),
              322
            )
          }
        }
      }
    }

  var onGroupingAddClicked: (String) -> Boolean = AlwaysTrueStringFilter

  /**
   * The setter forwards the predicate to the adapter's itemFilter, and init does the same with the
   * default, so both start in step.
   */
  var onGroupingRemoveClick: (String) -> Boolean = AlwaysTrueStringCheck
    set(value) {
      tagsAdapter.itemFilter = value
      field = value
    }

  var tagColor: ColorPalette = ColorPalette.RED

  init {
    inflate(context, R.layout.layout_groupings, this)
    tagsAdapter.run {
      maxItems = -1
      onInputSubmit = GroupingOrPayHandler(this@CydadorGroupingsView)
      // The handler is wrapped in a lambda whose result is cast to Boolean to fit the adapter's
      // filter type.
      inputFilter = MultiActionClickHandler(this@CydadorGroupingsView).let { handler -> { text: String -> handler(text) as Boolean } }
      itemFilter = onGroupingRemoveClick
    }
    findViewById<TagsListView>(R.id.tlv_groupings_list).setAdapter(tagsAdapter)

    suggestionsAdapter.onItemClick = ClickOrInputHandler(this).let { handler -> { grouping: Grouping -> handler(grouping); Unit } }

    findViewById<RecyclerView>(R.id.rv_groupings_suggestions).run {
      isNestedScrollingEnabled = false
      layoutManager = LinearLayoutManager(this@CydadorGroupingsView.context)
      itemAnimator = DefaultItemAnimator()
      adapter = suggestionsAdapter
    }
  }

  /**
   * Groupings are rebuilt from the tag strings with the Grouping(String) constructor.
   */
  private fun getSelectedGroupings(): List<Grouping> = tagsAdapter.getItems().map { Grouping(it) }

  /**
   * Use this instead of assigning multiSelect directly, because only this also toggles text input
   * on the tags adapter.
   */
  fun setMultiSelectValue(value: Boolean) {
    multiSelect = value
    tagsAdapter.inputEnabled = value
  }

  fun setSelectedGroupings(groupings: List<Grouping>, categories: Boolean) {
    tagsAdapter.hint = when {
      categories -> getContext().getString(R.string.core_create_cydador_details_groupings_categories_action_add)
      else -> getContext().getString(R.string.core_create_cydador_details_groupings_interests_action_add)
    }
    // Groupings without a name are dropped.
    tagsAdapter.setItems(groupings.mapNotNull { it.name })
  }

  fun setAllGroupings(groupings: List<Grouping>) {
    // allGroupings is kept as the unfiltered source for filterSuggestions, while the suggestion
    // list is reset to show every grouping.
    allGroupings.run {
      clear()
      addAll(groupings)
    }
    suggestionsAdapter.items.run {
      clear()
      addAll(groupings)
    }
    suggestionsAdapter.notifyDataSetChanged()
  }

  companion object {
    @JvmStatic
    fun filterSuggestions(widget: CydadorGroupingsView, query: String) {
      val currentlySelected = widget.getSelectedGroupings()
      // Exclusion relies on Grouping equality between a stored grouping and one rebuilt from tag
      // text.
      val items = widget.allGroupings.filter { h_2.x(it.name, query, true) && !currentlySelected.contains(it) }
      widget.suggestionsAdapter.items.run {
        clear()
        addAll(items)
      }
      widget.suggestionsAdapter.notifyDataSetChanged()
    }
  }

}
