package app.menu.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import com.cydador.android.ui.tile.menu.display.TopBarAdapter

internal class TileMenuClickHandler(
  private val menuDisplay: TopBarAdapter,
  container: ViewGroup,
) : (View, IAdapter<out IItem<out ViewHolder>>, TopBarItem, Int) -> Boolean {
  override fun invoke(
    v: View,
    adapter: IAdapter<out IItem<out ViewHolder>>,
    item: TopBarItem,
    position: Int,
  ): Boolean {
    // Passes the tapped item's model to the display; returning true marks the click consumed.
    menuDisplay.onSelect(item.model)
    return true
  }
}
