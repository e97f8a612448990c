package feed.items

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

}
