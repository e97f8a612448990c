package app.drawer

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

/** A drawer entry for one tile record, or for signing in. */
open class TileDrawerItem : PrimaryDrawerItem()
