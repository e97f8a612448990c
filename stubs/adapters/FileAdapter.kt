// The file picker library's list of files: one checkable row per file, checked while its path is
// among the picked ones; a tap picks or unpicks it and has the list's fragment refresh. Plain
// stand-in on RecyclerView: the library is not served.
package adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.picker2.FileListFragment
import models.FileModel

class FileAdapter(
    private val context: Context,
    var items: List<FileModel>,
    private val selectedPaths: MutableList<String>,
    private val fragment: FileListFragment,
) : RecyclerView.Adapter<FileAdapter.Holder>() {

    class Holder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(CheckedTextView(context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val path = items[position].path
        holder.row.text = path
        holder.row.isChecked = path in selectedPaths
        holder.row.setOnClickListener {
            if (!selectedPaths.remove(path)) selectedPaths.add(path)
            notifyItemChanged(holder.bindingAdapterPosition)
            fragment.refreshView()
        }
    }
}
