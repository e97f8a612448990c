package feed.items

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.mapper.Mappers
import app.ui.adapter.ModelItem

abstract class BaseItem(
        model: NoteData,
        val showAvatar: Boolean
) : ModelItem<NoteData, RecyclerView.ViewHolder>(model) {

    init {
        identifier = Mappers.stableLongId(model.noteId)
    }

    /** The row's view type, which the adapter reads as h(). */
    abstract val type: Int

    override fun h(): Int = type

    @get:LayoutRes
    abstract val layoutRes: Int

    override val layoutResId: Int
        get() = layoutRes

    /** Binds the row; the adapter's p() calls it after the base has applied the selection. */
    abstract fun bindView(holder: RecyclerView.ViewHolder, payloads: List<Any>)

    override fun p(holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        super.p(holder, payloads)
        @Suppress("UNCHECKED_CAST")
        bindView(holder, payloads as List<Any>)
    }

}
