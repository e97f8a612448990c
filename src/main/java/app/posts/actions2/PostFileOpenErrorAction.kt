/*
 * Each time it is invoked, shows a toast with the core_post_file_type_action_open_error_message
 * string resource, using the file item view's context.
 */
package app.posts.actions2

import app.cydador.creation.AppHelper
import app.downloads.DownloadItem
import com.cydador.android.ui.posts.media.PostFileItemView
import com.vitastudent.my.R
import kotlin.jvm.functions.Function0

class PostFileOpenErrorAction (
    private val fileItemView: PostFileItemView,
    callback: DownloadItem?
): Function0<Unit> {
    override fun invoke() {
        AppHelper.showToastRes(fileItemView.context, R.string.core_post_file_type_action_open_error_message)
    }
}
