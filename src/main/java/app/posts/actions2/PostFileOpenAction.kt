/*
 * Hands the held DownloadItem to the file view's onFileDownloadInitiated callback. Nothing happens
 * when the item or the callback is null.
 */
package app.posts.actions2

import app.downloads.DownloadItem
import com.cydador.android.ui.posts.media.PostFileItemView
import kotlin.jvm.functions.Function0

class PostFileOpenAction(
    private val fileItemView: PostFileItemView,
    private val callback: DownloadItem?
): Function0<Unit> {
    override fun invoke() {
        callback?.let {
            fileItemView.onFileDownloadInitiated?.invoke(it)
        }
    }
}
