package app.tortaza

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.Room
import app.category.ColorPalette
import com.vitastudent.my.R
import ui.binding.BindingAdapter

/**
 * The row of a reactions page for one persona who reacted with her name: it shows her display
 * name (her alias when she has none). userId and defaultName are what a selection hands on as a
 * recipient. It is selectable only while the list allows selection.
 */
class PersonaReactionItem(
    val userId: String?,
    val defaultName: String?,
    val displayName: String?,
    val avatarUrl: String?,
    val palette: ColorPalette,
    selectionEnabled: Boolean
) : BindingAdapter<Room>() {

    init {
        c = selectionEnabled
    }

    override fun h(): Int = R.layout.item_reaction_persona

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): Room =
        Room.inflate(inflater, parent, false)

    override fun bindWithPayloads(binding: Room, payloads: List<*>) {
        binding.roomView.text = if (displayName.isNullOrBlank()) defaultName else displayName
    }
}
