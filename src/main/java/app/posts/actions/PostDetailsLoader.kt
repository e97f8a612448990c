/*
 * When invoked with a DownloadItem, downloads the attachment through the presenter's
 * attachmentRepository api. Results and errors go to handlers that each receive this loader.
 * Errors pass through a NetworkErrorConsumer built from the no-internet and generic error
 * callbacks, and the subscription joins the presenter's disposables.
 */
package app.posts.actions

import attachments.NetworkErrorConsumer
import com.cydador.android.ui.posts.PostView
import app.downloads.DownloadItem
import links.normalizeUrl

class PostDetailsLoader(
    val view: PostView, val presenter: PostActions?
) : (DownloadItem) -> Unit {

    override fun invoke(image: DownloadItem) {
        if (presenter != null) {
            val title = image.title
            val sourceUrl = image.sourceUrl
            if (image.checksum != null || image.version != null) {
                image.version?.toInt()
            }
            val onResult = AttachmentResultHandler(this)
            val onError = AttachmentDownloadErrorHandler(this)
            val onNoInternet = AttachmentNoInternetHandler(this)
            // The source url is normalized before the request, and the item's title is sent along
            // with it.
            val disposable = presenter.attachmentRepository.api.downloadAttachment(normalizeUrl(sourceUrl), title)
                .w(ey.a_2.c)
                .p(ex.a_2.a())
                .t(
                    ResultConsumer(onResult),
                    NetworkErrorConsumer(NoInternetCallback(onNoInternet), ErrorConsumer(onError)),
                    kx.a_2.c,
                    ox.w_2.INSTANCE
                )
            presenter.disposables.b(disposable)
        }
        // Runs even when presenter is null, and right after subscribing rather than when the
        // download ends.
        PostView.updateAttachmentState(view, 0, null)
    }

}
