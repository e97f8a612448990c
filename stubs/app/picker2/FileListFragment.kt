// The file picker library's list of one kind of file: its list, the view shown when it is empty,
// and its adapter. Plain stand-in: the library is not served, and nothing in the app opens it.
package app.picker2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.FileAdapter

class FileListFragment : BaseFilePickerFragment() {
    lateinit var recyclerView: RecyclerView
    lateinit var emptyView: View
    var adapter: FileAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        emptyView = TextView(context)
        return FrameLayout(context).apply {
            addView(recyclerView)
            addView(emptyView)
        }
    }

    /** Shows the list, or the empty view while the adapter holds no files. */
    fun refreshView() {
        val empty = (adapter?.itemCount ?: 0) == 0
        recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
        emptyView.visibility = if (empty) View.VISIBLE else View.GONE
    }
}
