/*
 * Routes clicks and text input for four view types through one function object, chosen by the kind
 * each constructor fixes: 0 groupings view, 1 link preview, 2 post, 3 payment summary item. For
 * kind 0, invoke takes the entered text and returns a Boolean; every other kind treats the
 * argument as a View, hands it to handleClick and returns Unit.
 */
package app.ui.handlers

import android.content.Intent
import android.net.Uri
import android.view.View
import app.calendar.ModelConverters
import app.links.CustomTabs
import app.drawer.DrawerUtils
import app.model6.Token
import strings.StringUtils
import com.cydador.android.core.ui.views.padoqgrouping.CydadorGroupingsView
import com.cydador.android.shared.ui.LinkPreviewView
import com.cydador.android.ui.posts.PostView
import com.cydador.android.ui.posts.media.payment.PostDisplayPaymentSummaryItemView

// kind tells which of the views this handler was created for
class MultiActionClickHandler(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Any? {

    internal constructor(view: CydadorGroupingsView) : this(0, view)

    internal constructor(view: LinkPreviewView) : this(1, view)

    internal constructor(view: PostView) : this(2, view)

    internal constructor(view: PostDisplayPaymentSummaryItemView) : this(3, view)

    fun handleClick(view: View) {
        when (kind) {
            // A link with both a current URL and alt text goes to the view's own callback, if set;
            // otherwise linkUrl is opened inside the app or in a custom tab.
            1 -> {
                val linkView = target as LinkPreviewView
                val url = linkView.currentUrl
                val data = linkView.linkData
                if (url != null && data?.altText != null) {
                    val callback = linkView.linkCallback
                    if (callback != null) {
                        callback(data, url)
                    }
                } else {
                    val context = linkView.getContext()
                    val linkUrl = linkView.linkUrl
                    val palette = linkView.palette
                    val appLinkId = DrawerUtils.parseAppLinkId(linkUrl)
                    // A parsed app link id is wrapped in a Token and sent as an extra on an intent
                    // passed through ModelConverters.withPackage; any other link opens in a custom
                    // tab using the view's palette.
                    if (appLinkId != null) {
                        val token = Token(appLinkId)
                        context.startActivity(
                            ModelConverters.withPackage(Intent("action.launch.padoqview"), context)
                                .putExtra("arg.padoqview.configuration", token)
                        )
                    } else {
                        CustomTabs.launchWithColorRes(
                            context,
                            Uri.parse(linkUrl),
                            palette
                        )
                    }
                }
            }
            2 -> {
                val post = (target as PostView).post
                // The post view's own click runs only when there is no post or the post has no
                // partner.
                if (post == null || !post.hasPartner()) {
                    target.callOnClick()
                }
            }
            else -> {
                val onDeclineClicked = (target as PostDisplayPaymentSummaryItemView).onDeclineClicked
                if (onDeclineClicked != null) {
                    onDeclineClicked()
                }
            }
        }
    }

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val text = value as String
                val empty = StringUtils.isNullOrEmpty(text)
                // result stays true when the text is empty or the adapter has no room, and becomes
                // false only after the text was added; for example, "tag" with room left is added,
                // the adapter refreshed and false returned.
                var result = true
                if (!empty) {
                    val groupingsView = target as CydadorGroupingsView
                    if (groupingsView.tagsAdapter.canAddMore()) {
                        groupingsView.onGroupingAddClicked.invoke(text)
                        target.tagsAdapter.notifyDataSetChanged()
                        result = false
                    }
                }
                result
            }
            else -> {
                handleClick(value as View)
                Unit
            }
        }
    }
}
