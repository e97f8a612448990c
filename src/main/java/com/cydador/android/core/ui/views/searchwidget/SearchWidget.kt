/*
 * A search bar made of a SearchEditText and a close button, bound into a MultiLayoutBinding and
 * configured from XML attributes. Text changes, close clicks and the search action are handed to
 * handler objects. Each handler is given this widget, so it can reach the internal settings, the
 * main-thread handler, pendingSearch, debounceMillis and listener.
 */
package com.cydador.android.core.ui.views.searchwidget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.res.use
import b0.b_2
import app.ui.bindings.MultiLayoutBinding
import clicks.ClickListeners
import com.vitastudent.my.R
import e.l_2
import search.MinLengthSearchListener
import search.SearchClearHandler
import search.SearchTextChangeHandler
import search.SearchTextNotifier
import app.model6.ResourceIds
import app.text2.EditTextUtils
import units.DisplayUnits

class SearchWidget(
  context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

  internal val handler = Handler(Looper.getMainLooper())

  internal val binding: MultiLayoutBinding

  internal var minQueryLength: Int = 3
  internal var showClearButton = false
  internal var autoFocus = false

  var debounceMillis: Long = 1000

  var listener: SearchWidgetListener? = null

  val pendingSearch: Runnable

  init {
    inflate(
      context,
      R.layout.search_widget,
      this
    )

    val search = l_2.h(this, R.id.search) as SearchEditText?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.search))
    val closeButton = l_2.h(this, R.id.search_close) as ImageButton?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.search_close))

    // The binding must exist before the attributes are read, because setBackground reaches the
    // edit text through it.
    binding = MultiLayoutBinding(this, search, closeButton)

    attrs?.let {
      context.theme.obtainStyledAttributes(it, ResourceIds.styleableTwelfth, 0, 0).use { styledAttributes ->
        styledAttributes.run {
          setBackground(getResourceId(0, R.drawable.search_edit_text_background))
          search.setTextColor(getColor(8, b_2.b(context, R.color.primaryTextColor)))
          search.hint = getString(4) ?: this@SearchWidget.resources.getString(R.string.core_explore_search_hint)
          // Int.MIN_VALUE marks a missing attribute, so the hint colour from the layout is kept
          // unless one is given.
          getColor(5, Int.MIN_VALUE).takeIf { color -> color != Int.MIN_VALUE }?.let(search::setHintTextColor)
          // These defaults match the field initialisers, so leaving an attribute out gives the
          // same result as passing no attributes: 3 characters, no clear button, no auto focus,
          // 1000 ms.
          minQueryLength = getInteger(7, 3)
          showClearButton = getBoolean(6, false)
          getDrawable(1)?.let { drawable ->
            search.run {
              setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
              compoundDrawablePadding = DisplayUnits.dpToPxSystem(2)
            }
          }
          autoFocus = getBoolean(3, false)
          debounceMillis = getInt(2, 1000).toLong()
        }
      }
    }

    pendingSearch = SearchTextNotifier(this)
    EditTextUtils.setOnTextChanged(search, SearchTextChangeHandler(this))
    ClickListeners.setClickListener(closeButton, null, SearchClearHandler(this), 1)
    search.listener = MinLengthSearchListener(this, context)
  }

  /**
   * This moves the background from the edit text to the widget: the edit text's own background is
   * cleared and the resource is applied to this LinearLayout.
   */
  private fun setBackground(@DrawableRes id: Int) {
    (binding.contentView as SearchEditText).background = null
    setBackground(b_2.c_2.b(context, id))
  }

  fun setQueryText(query: String) = (binding.contentView as SearchEditText).setText(query)

  companion object {
    @JvmStatic
    fun hasMinimumQuery(widget: SearchWidget): Boolean =
      ((widget.binding.contentView as SearchEditText).text?.length ?: 0) >= widget.minQueryLength
  }

  interface SearchWidgetListener {

    fun onSearch(query: String, shouldDebounce: Boolean, isForced: Boolean)

  }

}
