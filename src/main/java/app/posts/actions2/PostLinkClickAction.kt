/*
 * Handles a click on a post link by passing the link's key to DrawerUtils.parseAppLinkId and then
 * opening either an in-app screen or a custom tab.
 */
package app.posts.actions2

import android.content.Intent
import android.net.Uri
import android.view.View
import app.category.ColorPalette
import app.calendar.ModelConverters
import app.drawer.DrawerUtils
import app.links.CustomTabs
import app.model6.Token
import com.cydador.android.ui.posts.media.PostPhotosItemView
import model.parcel.SearchFilter

class PostLinkClickAction(
    private val itemView: PostPhotosItemView,
    private val linkUrl: SearchFilter,
    private val launchOptions: ColorPalette
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val context = itemView.context
        val url = linkUrl.key
        val options = launchOptions

        // orEmpty keeps a null key away from the parser. When no id comes back, the URL opens in a
        // custom tab styled with the launch options.
        when (val appLinkId = DrawerUtils.parseAppLinkId(url.orEmpty())) {
            null -> CustomTabs.launchWithColorRes(context, Uri.parse(url), options)
            else -> {
                // When an id is found, it is wrapped in a Token and sent as an extra on an intent
                // that ModelConverters.withPackage scopes using the context.
                val intent =
                    ModelConverters.withPackage(Intent("action.launch.padoqview"), context)
                        .putExtra("arg.padoqview.configuration", Token(appLinkId))

                context.startActivity(intent)
            }
        }
    }
}
