/*
 * When a download fails, shows the download-error toast on the owning loader's post view and then
 * passes null for both file-name arguments.
 */
package app.posts.actions

import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R
import kotlin.jvm.functions.Function0

class DownloadErrorHandler2(
    val owner: PostDetailsLoader
) : Function0<Unit> {

    override fun invoke() {
        PostView.showToast(owner.view, R.string.post_file_type_action_download_error)
        PostView.updateFileName(owner.view, null, null)
    }
}
