package app.ui.action

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.InflatingAdapter
import com.vitastudent.my.R

/**
 * Loader row that never shows a header; its view holder binds nothing and only wraps the inflated
 * layout.
 */
class LoaderItemAdapter : InflatingAdapter() {
    class LoaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = LoaderViewHolder(view)
    override fun getLayoutResId(): Int = R.layout.listloader_opensource
    override fun getLoaderIdRes(): Int = R.id.loader_item_id
    override fun showsHeader(): Boolean = false
}
