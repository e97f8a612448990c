/*
 * Prefetches menu images as files for the current user. It picks the starting menu from the user's
 * status, asks MenuTreeBuilder for that menu's entries, and builds one Glide file request per
 * resulting entry using its title. It then waits on each request in turn.
 */
package app.menu

import app.model6.GlideHolder
import app.model14.UserProfile
import com.cydador.android.core.glide.AppRequestBuilder
import app.maintenance.model.ContentItem
import java.io.File
import java.util.concurrent.Callable

/**
 * A [Callable] that downloads the images of the current menu tree with Glide.
 */
class MenuIconLoader(
        private val menuContext: MenuContext,
        private val menuSource: UserProfile,
        private val menuItems: List<ContentItem>
) :
        Callable<Unit?> {

    /**
     * A null status ends the call with null; otherwise the result is Unit once every load has
     * returned, since forEach yields Unit.
     */
    override fun call() = when (val menuSource = menuSource.status) {
        null -> null
        else -> {
            val menuBuilder = menuContext.menuBuilder
            // Without a token the menu is looked up by the other reference of the status
            val needsAccessToken = menuContext.imageLoader.getAccessToken() == null
            val parentWidth = menuContext.context.resources.displayMetrics.widthPixels
            // Twice the tile padding is passed as the builder's parentHeight and is subtracted
            // from every scaled entry height; a 16 px dimension gives 32.
            val horizontalPadding = 2 * menuContext.context.resources.getDimensionPixelSize(com.vitastudent.my.R.dimen.tile_menu_vertical_padding)
            val cite = if (needsAccessToken) menuSource.mimeType else menuSource.url
            // If no item title matches, menuEntries stays null and the list iterated below is
            // empty.
            val selected = menuItems.firstOrNull { it.title == cite }
            val menuEntries = selected?.let { menuBuilder.buildMenuEntries(parentWidth, horizontalPadding, it, menuItems) }
            (menuEntries?.let { qy.n_2.B0(it) } ?: emptyList()).forEach { menuEntry ->
                val requestBuilder =
                        (GlideHolder.with(menuContext.context)
                                .c(File::class.java)
                                .I_2(z3.h_2.u) as AppRequestBuilder<File>)
                                .Y()
                                .apply { f0(menuEntry.title) }
                val futureTarget = when {
                    menuEntry.width != null && menuEntry.height != null ->
                        com.bumptech.glide.request.RequestFutureTarget<File>(menuEntry.width, menuEntry.height)
                    else -> com.bumptech.glide.request.RequestFutureTarget<File>(Int.MIN_VALUE, Int.MIN_VALUE)
                }
                requestBuilder.M(futureTarget, futureTarget, requestBuilder, z4.e_2.b)
                // get() blocks the calling thread until this load completes or fails, so downloads
                // run one after another.
                futureTarget.get()
            }
        }
    }
}
