/*
 * Once settings arrive, loads the first menu event for menuId on the store's computation scheduler
 * and maps it to a menu. It then applies the result with MenuUpdateAction, and the subscription is
 * handed to the view model's disposables.
 */
package app.menu.ui

import app.settings.AppSettings
import com.cydador.android.ui.tile.menu.display.MenuViewModel
import io.reactivex.rxkotlin.subscribeBy

internal class MenuChildrenLoader(
  private val menuDisplay: MenuViewModel,
  private val menuId: String,
) : (AppSettings) -> Unit {
  override fun invoke(config: AppSettings) {
    menuDisplay.apply {
      menuRepository.getEventsByTitle(menuId).observeOn(store.computation).firstElement().map(MenuMapper(this)).subscribeBy(onError = MenuObserverErrorHandler,
          onSuccess = MenuUpdateAction(this, config)).also { disposables.b(it) }
    }
  }
}
