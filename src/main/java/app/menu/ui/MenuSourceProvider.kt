package app.menu.ui

import com.cydador.android.ui.tile.menu.display.MenuViewModel

internal class MenuSourceProvider(private val menuDisplay: MenuViewModel,
    private val source: TileStudentViewModelFactory) : () -> MenuSource {
  override fun invoke(): MenuSource {
    // Each call creates a new source tied to the view model's disposables.
    return source.create(menuDisplay.disposables)
  }
}
