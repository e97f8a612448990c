/*
 * Item decoration that gives every item the same four offsets. Each offset is a dimension resource
 * id that defaults to R.dimen.zero and is converted to pixels on every call.
 */
package app.recycler

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.vitastudent.my.R

open class SpacingDecoration constructor(
  @DimenRes private val left: Int = R.dimen.zero,
  @DimenRes private val top: Int = R.dimen.zero,
  @DimenRes private val right: Int = R.dimen.zero,
  @DimenRes private val bottom: Int = R.dimen.zero
) : RecyclerView.ItemDecoration() {
  /** The same space after every item of a horizontal list (a carousel). */
  constructor(@DimenRes space: Int) : this(right = space)

  override fun getItemOffsets(
    rect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    // The offsets are assigned rather than added, so any values already in rect are replaced.
    rect.left = parent.resources.getDimensionPixelSize(left)
    rect.top = parent.resources.getDimensionPixelSize(top)
    rect.right = parent.resources.getDimensionPixelSize(right)
    rect.bottom = parent.resources.getDimensionPixelSize(bottom)
  }
}
