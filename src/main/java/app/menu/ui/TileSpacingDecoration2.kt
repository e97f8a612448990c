package app.menu.ui

import app.cydador.tilemenu.TileSpacingDecoration
import app.model2.Bundle2
import app.units.dpToPxSystem

/**
 * The gaps between the home grid's tiles: half the menu's spacing (dp) on every side of a tile,
 * so two neighbours are one spacing apart. No spacing gives no gap.
 */
internal class TileSpacingDecoration2(observer: TileLayoutObserver, menu: Bundle2) :
    TileSpacingDecoration((menu.limit ?: 0).dpToPxSystem() / 2)
