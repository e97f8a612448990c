package app.menu.ui

import com.cydador.android.ui.tile.menu.display.MenuViewModel
import tile.TileViewModel

internal class MenuSourceProvider(private val menuDisplay: MenuViewModel,
    private val source: TileViewModel.Factory) : () -> TileViewModel {
  override fun invoke(): TileViewModel {
    // Each call creates a new source tied to the view model's disposables.
    return source.create(menuDisplay.disposables)
  }
}
