/*
 * Adapter for a loader row: InflatingAdapter inflates the listloader_opensource layout and wraps
 * it in a plain LoaderViewHolder with no binding of its own.
 */
package app.ui.action

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.InflatingAdapter
import com.vitastudent.my.R

class LoaderItemAdapter : InflatingAdapter<RecyclerView.ViewHolder>() {
    class LoaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = LoaderViewHolder(view)
    override val layoutResId: Int get() = R.layout.listloader_opensource
    override fun h(): Int = getLoaderIdRes()
    fun getLoaderIdRes(): Int = R.id.loader_item_id
    /**
     * Always reports that no header is shown.
     */
    fun showsHeader(): Boolean = false
}
