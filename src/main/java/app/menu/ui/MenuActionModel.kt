package app.menu.ui

import app.maintenance.model.Direction

/**
 * A menu tile's action. A carousel (ViewState.Link as ApiMenuAction maps CAROUSEL) pages in a
 * direction every ISO-8601 duration.
 */
sealed class MenuActionModel {
    data class CarouselMenu(val direction: Direction, val duration: String) : MenuActionModel()
}
