/*
 * Gives every top bar item the same padding, from a dimension resource, on its top, bottom and
 * right. The left offset stays zero, so neighbouring items are one padding apart.
 */
package app.menu.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vitastudent.my.R

internal class TileSpacingDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
      parent.apply {
        context.resources.getDimensionPixelSize(R.dimen.tob_bar_tag_decoration_padding).let { padding ->
          outRect.apply {
            top = padding
            bottom = padding
            right = padding
          }
        }
      }
    }
}
