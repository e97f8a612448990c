package app.menu.ui

import app.recentlyviewed.RecentlyViewedHandler
import com.cydador.android.ui.tile.menu.display.MenuViewModel

/**
 * Builds the view model's recently viewed handler from its dependencies, tied to the view model's
 * disposables.
 */
internal class MenuStateProvider(private val menuDisplay: MenuViewModel) : () -> RecentlyViewedHandler {
  override fun invoke(): RecentlyViewedHandler {
    val dependencies = menuDisplay.menuStoreFactory
    return RecentlyViewedHandler(
        menuDisplay.disposables,
        dependencies.productRepository,
        dependencies.cartStore,
        dependencies.configStore,
        dependencies.relatedRepository
    )
  }
}
