/*
 * Click handler that forwards the clicked item's model to the top bar adapter's onSelect and
 * returns true to mark the click as handled.
 */
package app.menu.ui

import android.view.View
import android.view.ViewGroup
import com.cydador.android.ui.tile.menu.display.TopBarAdapter

internal class TileMenuClickHandler(
  private val menuDisplay: TopBarAdapter,
  container: ViewGroup,
) : (View, zd.c_2<TopBarItem>, TopBarItem, Int) -> Boolean {
  override fun invoke(
    v: View,
    adapter: zd.c_2<TopBarItem>,
    item: TopBarItem,
    position: Int,
  ): Boolean {
    menuDisplay.onSelect(item.model)
    return true
  }
}
