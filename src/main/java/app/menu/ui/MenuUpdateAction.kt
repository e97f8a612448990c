package app.menu.ui

import app.model2.Bundle2
import app.settings.AppSettings
import com.cydador.android.ui.tile.menu.display.MenuViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

/**
 * Shows a mapped menu: its tiles are posted to entrySubject, and its header entries are matched
 * against the stored shortcut tags by MenuItemsMapper on the main thread.
 */
internal class MenuUpdateAction(
  private val menuDisplay: MenuViewModel,
  private val config: AppSettings,
) : (Bundle2) -> Unit {
  override fun invoke(menu: Bundle2) {
    menuDisplay.entrySubject.j(MenuViewModel.MenuItemState(menu, menu.enabled))
    menuDisplay.menuRepository.getReminderList()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onError = MenuObserverErrorHandler, onSuccess = MenuItemsMapper(menuDisplay, menu.entries.entries, menu))
        .also { menuDisplay.disposables.b(it) }
  }
}
