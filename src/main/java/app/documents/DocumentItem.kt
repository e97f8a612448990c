/*
 * Row model for one Document in the list. Binding fills the title, a type-and-size description and
 * an icon, then derives the download state from the document's fields. That state is stored in
 * downloadStatus so DownloadClickListener can choose to download, cancel or open on a click.
 * boundView holds the row view while bound and is cleared on unbind, and bindDownloadStatus does
 * nothing when given a null view.
 */
package app.documents

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.file.DocumentType
import app.mapper.formatFileSize
import app.mapper.stableLongId
import model.Document
import app.ui.adapter.ModelItem
import com.vitastudent.my.R

/**
 * DownloadClickListener calls onDownloadClick for NOT_DOWNLOADED rows and onCancelClick for
 * IN_PROGRESS rows.
 */
class DocumentItem(
    model: Document,
    val onCancelClick: (Document) -> Unit,
    val onDownloadClick: (Document) -> Unit
) : ModelItem<Document, DocumentItem.DocumentViewHolder>(model) {
    var boundView: View? = null

    init {
        // Identity follows the contact, so two documents with the same contact get the same
        // identifier.
        this.identifier = model.contact.stableLongId()
    }

    override fun h(): Int = R.id.fastadapter_cydador_document
    override val layoutResId: Int
        get() = R.layout.item_cydador_document

    /**
     * Starts at NOT_DOWNLOADED and is overwritten by showDownloadState on each bind.
     */
    var downloadStatus: DownloadStatus = DownloadStatus.NOT_DOWNLOADED

    /**
     * Stops pointing at a view that may be recycled for another row.
     */
    override fun i(holder: DocumentViewHolder) {
        boundView = null

        x00.a_2.a.a("unbindView")
    }

    /**
     * The token is split on dots. For example, "report.final.pdf" gives three parts and the
     * extension "pdf", while "README" has one part and an empty extension.
     */
    override fun p(holder: DocumentViewHolder, payloads: List<Any?>) {
        holder.itemView.isSelected = selected
        boundView = holder.itemView

        val fileNameParts = model.token.split(".")
        val fileExtension = if(fileNameParts.size > 1) fileNameParts.last() else ""
        val fileNameOnly = fileNameParts[0]
        val documentType = DocumentType.fromExtension(fileExtension)

        holder.itemView.run {
            findViewById<TextView>(R.id.tv_ipd_title).text = model.token
            findViewById<TextView>(R.id.tv_ipd_label).setOnClickListener(DownloadClickListener(this@DocumentItem))
            findViewById<TextView>(R.id.tv_ipd_description).text = context.getString(
                R.string.core_cydador_settings_document_item_description_format,
                if(documentType == DocumentType.UNKNOWN) {
                    if(fileExtension.isBlank()) context.getString(R.string.core_post_file_type_label_unknown)
                    else fileExtension
                } else {
                    context.getString(documentType.typeLabelRes())
                },
                model.createdAt.formatFileSize()
            )
            findViewById<ImageView>(R.id.iv_ipd_icon).setImageDrawable(g.b_2.b(context, documentType.iconRes()))
        }

        bindDownloadStatus(boundView, model)
    }

    override fun createViewHolder(view: View): DocumentViewHolder = DocumentViewHolder(view)

    class DocumentViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Checks run in order. A non-null note means DOWNLOADED even if revision is also set;
     * otherwise a non-null revision means IN_PROGRESS, with revision as the progress value;
     * otherwise NOT_DOWNLOADED with 0. A null view changes nothing, not even downloadStatus.
     */
    fun bindDownloadStatus(view: View?, document: Document) {
        when {
            view == null -> {}
            document.note != null ->
                view.showDownloadState(DownloadStatus.DOWNLOADED, 0)
            document.revision != null ->
                view.showDownloadState(DownloadStatus.IN_PROGRESS, document.revision!!)
            else -> view.showDownloadState(DownloadStatus.NOT_DOWNLOADED, 0)
        }
    }

    /**
     * The status is recorded before the views change, so click handling matches the label; in the
     * other two states the progress bar is set to 0.
     */
    private fun View.showDownloadState(status: DownloadStatus, progress: Int) {
        downloadStatus = status
        findViewById<TextView>(R.id.tv_ipd_label).text = with(context) {
            when(status) {
                DownloadStatus.NOT_DOWNLOADED -> getString(R.string.core_post_file_type_action_download)
                DownloadStatus.IN_PROGRESS -> getString(R.string.core_post_file_type_action_download_progress, progress)
                DownloadStatus.DOWNLOADED -> getString(R.string.core_post_file_type_action_open)
            }
        }

        findViewById<ProgressBar>(R.id.pb_ipd_progress).progress = progress
    }

    enum class DownloadStatus {
        NOT_DOWNLOADED,
        IN_PROGRESS,
        DOWNLOADED
    }
}
