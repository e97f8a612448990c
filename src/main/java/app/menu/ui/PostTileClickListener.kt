package app.menu.ui

import android.content.Intent
import android.view.View
import app.intents.withPackage
import app.model6.Contact
import com.mikepenz.fastadapter.IAdapter

/**
 * A post tile's tap: opens the post preview for the tapped post, as other post lists start it.
 */
class PostTileClickListener(private val owner: TileMenuDisplayFragment) :
    (View?, IAdapter<PostTileItem>, PostTileItem, Int) -> Boolean {
    override fun invoke(view: View?, adapter: IAdapter<PostTileItem>, item: PostTileItem, position: Int): Boolean {
        val context = owner.requireContext()
        owner.startActivity(
            Intent("action.launch.postpreview").withPackage(context).putExtra(
                "arg.postpreview.configuration",
                Contact(item.model.code, item.model.title, item.model.url)
            )
        )
        return true
    }
}
