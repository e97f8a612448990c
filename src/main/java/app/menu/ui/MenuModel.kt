package app.menu.ui

import app.model2.ParcelableState
import app.model2.Record

/**
 * A menu tile: its id, its action and its colour name (a palette name or a raw colour).
 */
data class MenuModel(val id: String, val action: MenuActionModel?, val color: String?) {
    companion object {
        /**
         * A carousel tile's record (its owner a ModeState: the sub-menu id, direction and ISO
         * duration of ApiMenuAction's CAROUSEL; its subtitle the tile's background colour).
         */
        fun of(record: Record): MenuModel {
            val carousel = record.owner as ParcelableState.ModeState
            return MenuModel(record.title!!, MenuActionModel.CarouselMenu(carousel.mode, carousel.reason!!), record.subtitle)
        }
    }
}
