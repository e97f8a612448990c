/*
 * Bundles the Android context, the MenuTreeBuilder and a TokenStore, so MenuIconLoader can reach
 * them through one object.
 */
package app.menu

import android.content.Context
import auth2.TokenStore

class MenuContext {
    val context: Context
    val menuBuilder: MenuTreeBuilder
    val imageLoader: TokenStore

    constructor(
        context: Context,
        menuBuilder: MenuTreeBuilder,
        imageProvider: TokenStore
    ) {
        this.context = context
        this.menuBuilder = menuBuilder
        imageLoader = imageProvider
    }
}
