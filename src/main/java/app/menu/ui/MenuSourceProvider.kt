/*
 * Each call creates a new TileCommunityViewModel from the factory, tied to the menu view model's
 * disposables.
 */
package app.menu.ui

import com.cydador.android.ui.tile.menu.display.MenuViewModel
import app.deeplinks.TileCommunityViewModel

internal class MenuSourceProvider(private val menuDisplay: MenuViewModel,
    private val source: TileCommunityViewModel.TileCommunityViewModelFactory) : () -> TileCommunityViewModel {
  override fun invoke(): TileCommunityViewModel {
    return source.create(menuDisplay.disposables)
  }
}
