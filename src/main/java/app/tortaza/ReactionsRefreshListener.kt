package app.tortaza

import com.cydador.android.ui.posts.reactions.TortaZaActivity
import ui.items.ItemClickListener
import ui.items.ListItem

/**
 * Item click listener that ignores the clicked item and its selected flag and calls
 * TortaZaActivity.refresh on the held activity.
 */
class ReactionsRefreshListener(
    val activity: TortaZaActivity
) : ItemClickListener {

    public override fun onClick(
        item: ListItem?,
        selected: Boolean
    ) {
        TortaZaActivity.refresh(this.activity)
    }
}
