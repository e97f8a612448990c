/*
 * Adds a raw pixel gap above every item except the one at adapter position 0.
 */
package app.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TopSpacingDecoration constructor(
  private val spacing: Int
) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    rect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    // No extra spacing above the first item
    if (parent.getChildAdapterPosition(view) == 0) return
    // Added to rect.top rather than assigned, so any top offset already in rect is kept.
    rect.top += spacing
  }
}
