package app.tortaza

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.Banner
import app.category.ColorPalette
import com.vitastudent.my.R
import ui.binding.BindingAdapter

/**
 * The row of a reactions page that stands for all anonymous reactions of one kind: its header names
 * them with their count. entries are the reacting personas (id, alias), which a selection hands on
 * as recipients. It is selectable only while the list allows selection.
 */
class AnonymousReactionItem(
    val count: Int,
    val title: String,
    val palette: ColorPalette,
    val entries: List<Pair<String?, String?>>,
    selectionEnabled: Boolean
) : BindingAdapter<Banner>() {

    init {
        c = selectionEnabled
    }

    override fun h(): Int = R.layout.item_reaction_anonymous

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): Banner =
        Banner.inflate(inflater, parent, false)

    override fun bindWithPayloads(binding: Banner, payloads: List<*>) {
        binding.headerView.text = "$title: $count"
    }
}
