/*
 * Starts an authenticated download of a post attachment when a dialog action fires, then offers
 * the result to another app. On Android 10 and later the target is a new pending MediaStore
 * Downloads entry, and on earlier versions a path in the public Downloads directory. The
 * subscription is added to the presenter's disposables.
 */
package app.posts.actions

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.cydador.android.ui.posts.PostView
import com.vitastudent.my.R
import app.event.MediaItem
import reactive.observeOnUi
import java.io.File
import kotlin.jvm.internal.Ref

class AttachmentDownloader(
    private val view: PostView,
    private val attachment: MediaItem,
    private val token: String
) : d3.g_2.f_2 {

    override fun a(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {
        // Without a view model nothing happens, not even the progress indicator.
        val presenter = view.viewModel ?: return
        view.setProgressVisible(true)
        // Hides progress, then points a read-granting VIEW intent at the result. A local file name
        // wins over a returned uri, and with neither the intent carries no data.
        val onFileReady = { download: FileDownloader.Result ->
            view.setProgressVisible(false)
            val intent: Intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (download.fileName != null) {
                // A file path can't be handed to another app directly, so it is wrapped in a
                // content uri from the app's FileProvider.
                val uri = FileProvider.getUriForFile(
                    view.context,
                    view.context.packageName + ".fileprovider",
                    File(download.fileName)
                )
                intent.setDataAndType(uri, attachment.mimeType)
            } else if (download.uri != null) {
                intent.setDataAndType(download.uri, attachment.mimeType)
            }
            try {
                view.launchIntentForResult(intent, 1423)
            } catch (e: ActivityNotFoundException) {
                // No app handles the intent, so a notice from linked_file_no_activity_found is
                // shown; view.post!! throws if the view has no post.
                val builder: d3.g_2.a_2 = d3.g_2.a_2(view.context)
                builder.b(R.string.linked_file_no_activity_found)
                builder.n(R.string.ok)
                builder.m(view.post!!.group.theme.colorRes())
                d3.g_2(builder).show()
            }
        }
        val onFailure = {
            view.setProgressVisible(false)
            val builder: d3.g_2.a_2 = d3.g_2.a_2(view.context)
            builder.b(R.string.linked_file_download_error)
            builder.n(R.string.ok)
            builder.m(view.post!!.group.theme.colorRes())
            d3.g_2(builder).show()
        }
        val downloader = presenter.fileDownloader
        val fileName = Uri.parse(attachment.url).lastPathSegment
        // Filled with the MediaStore entry on Android 10 and later
        val pendingUri = Ref.ObjectRef<Uri>()
        val request: rv.p_2
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put("_display_name", fileName)
            values.put("mime_type", attachment.mimeType)
            // is_pending set to 1 keeps the MediaStore entry hidden from other apps while it is
            // still being written.
            values.put("is_pending", 1)
            val uri = downloader.context.contentResolver
                .insert(MediaStore.Downloads.getContentUri("external_primary"), values)
            pendingUri.element = uri
            // The request target is the MediaStore uri as a string; uri!! throws if the insert
            // returned null.
            request = rv.p_2(attachment.url, uri!!.toString())
        } else {
            request = rv.p_2(
                attachment.url,
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
                        + File.separator + File(fileName.toString()).name
            )
        }
        request.l = rv.n_2.HIGH
        request.m = rv.m_2.ALL
        request.k.put("Authorization", "Bearer $token")
        // pendingUri goes to FileDownloadOnSubscribe so the download source can reach the
        // MediaStore entry; below Android 10 its element stays null.
        val download = tx.i_2(
            tx.a_2(FileDownloadOnSubscribe(downloader, request, pendingUri)),
            FileDownloadCleanup(downloader)
        ).w(ey.a_2.c)
        val disposable = dy.e_2.f(
            presenter.schedulers.observeOnUi(download),
            DownloadFailureHandler(presenter, onFailure),
            DownloadSuccessHandler(attachment, onFileReady)
        )
        presenter.disposables.b(disposable)
    }
}
