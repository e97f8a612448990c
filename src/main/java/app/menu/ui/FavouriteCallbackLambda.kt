/*
 * Supplies a favourite handler on demand: the view model's handler factory, if present, creates
 * one tied to the view model's disposables.
 */
package app.menu.ui

import com.cydador.android.core.favouriting.FavouriteItemHandler
import com.cydador.android.ui.tile.menu.display.MenuViewModel

class FavouriteCallbackLambda(val display: MenuViewModel) : Function0<FavouriteItemHandler?> {
        override fun invoke() = display.favouriteHandler?.create(display.disposables)
    }
