/*
 * Shows one downloadable file as a row: bind fills in the name, type label, size and icon from a
 * DownloadItem, derives the download state and wires the action label. The state lives in
 * downloadState and is read when the label is tapped, so updateDownloadState can move the row
 * between not downloaded, in progress and downloaded after binding. Tapping asks for confirmation
 * before handing the item to onFileDownloadInitiated, or opens the stored file once downloaded.
 */
package com.cydador.android.ui.posts.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.IdRes
import com.vitastudent.my.R
import dialogs.ConfirmDialog
import app.file.DocumentType
import app.downloads.DownloadItem
import drawables.DrawableResolver
import app.cydador.creation.AppHelper
import app.mapper.formatFileSize
import app.drawer.setHighlightedText
import java.util.HashMap
import java.util.Locale

class PostFileItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var downloadState = DownloadItem.DownloadStatus.NOT_DOWNLOADED

    var onFileDownloadInitiated: ((downloadItem: DownloadItem) -> Unit)? = null

    init {
        inflate(context, R.layout.layout_post_item_file, this)
    }

    fun bind(downloadItem: DownloadItem?, queryHighlight: String?) {
        // With no item the type is taken from an empty string; the same type picks the description
        // label and the icon below.
        val documentType = DocumentType.fromExtension(downloadItem?.title ?: "")
        setHighlightedText(findCachedView(R.id.tv_lpif_title), context, downloadItem?.itemId
            ?: context.getString(R.string.post_file_title_empty), queryHighlight)
        // For an unrecognized type the upper-cased title stands in as the type label, falling back
        // to the unknown-type string when blank; a missing size is formatted as 0L.
        findCachedView<TextView>(R.id.tv_lpif_description).text =
            context.getString(R.string.post_file_description_format,
                if (documentType == DocumentType.UNKNOWN) (downloadItem?.title?.uppercase(Locale.getDefault())
                    ?: "")
                    .ifBlank { context.getString(R.string.core_post_file_type_label_unknown) } else
                    context.getString(documentType.typeLabelRes()), (downloadItem?.sizeBytes ?: 0L).formatFileSize()
            )
        findCachedView<ImageView>(R.id.iv_lpif_icon).setImageDrawable(DrawableResolver.getDrawable(context, documentType.iconRes()))

        // a stored file means downloaded, a set progress means in progress
        when {
            // A checksum wins over version, so an item with both shows as downloaded: checksum set
            // gives the open label with progress 0, while checksum null and version 40 gives the
            // progress label with 40 and the bar at 40.
            downloadItem?.checksum != null ->
                updateDownloadState(DownloadItem.DownloadStatus.DOWNLOADED, DEFAULT_INDEX)
            downloadItem?.version != null ->
                updateDownloadState(DownloadItem.DownloadStatus.IN_PROGRESS, downloadItem.version)
            else -> updateDownloadState(DownloadItem.DownloadStatus.NOT_DOWNLOADED, DEFAULT_INDEX)
        }

        // Each bind replaces the previous listener; the lambda captures this downloadItem, but the
        // branch is chosen from downloadState at tap time.
        findCachedView<TextView>(R.id.tv_lpif_label).setOnClickListener {
            when (downloadState) {
                DownloadItem.DownloadStatus.NOT_DOWNLOADED -> {
                    val description = context.getString(R.string.post_file_type_action_download_description,
                        (downloadItem?.sizeBytes ?: 0L).formatFileSize())
                    val startDownload = {
                        downloadItem?.let {
                            onFileDownloadInitiated?.invoke(it)
                        }
                    }
                    val builder = ConfirmDialog.Builder(context)
                    builder.title = downloadItem?.itemId ?: context.getString(R.string.post_file_title_empty)
                    builder.content(description)
                    builder.positiveText(R.string.confirm_yes)
                    val dialog = builder.negativeText(R.string.confirm_no)
                    dialog.onPositive = ConfirmDialog.ButtonCallback { _, _ -> startDownload() }
                    dialog.show()
                }
                DownloadItem.DownloadStatus.DOWNLOADED -> {
                    downloadItem?.let {
                        AppHelper.openFile(context,
                            it.checksum ?: return@setOnClickListener,
                            it.localPath) {
                            onFileDownloadInitiated?.invoke(it)
                        }
                    }
                }
                DownloadItem.DownloadStatus.IN_PROGRESS -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * version is both the argument for the progress text and the progress bar value, so states
     * without progress pass DEFAULT_INDEX.
     */
    fun updateDownloadState(status: DownloadItem.DownloadStatus, version: Int) {
        downloadState = status
        findCachedView<TextView>(R.id.tv_lpif_label).text = when (status) {
            DownloadItem.DownloadStatus.NOT_DOWNLOADED -> context.getString(R.string.core_post_file_type_action_download)
            DownloadItem.DownloadStatus.IN_PROGRESS -> context.getString(R.string.core_post_file_type_action_download_progress, version)
            DownloadItem.DownloadStatus.DOWNLOADED -> context.getString(R.string.core_post_file_type_action_open)
        }
        findCachedView<ProgressBar>(R.id.pb_lpif_progress).progress = version
    }

    private var viewCache: HashMap<Int, View>? = null

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(@IdRes id: Int): T =
        (viewCache ?: HashMap<Int, View>().also { viewCache = it }).getOrPut(id) { findViewById(id) } as T

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
