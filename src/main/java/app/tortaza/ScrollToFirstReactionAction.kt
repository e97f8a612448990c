/*
 * Click action that selects every item in the list of the tab currently shown. Page 0 uses the
 * likes selection, and any other page uses the dislikes selection. The anonymous items occupy the
 * first positions of that selection, so the per-person items are selected at positions shifted
 * past them.
 */
package app.tortaza

import android.view.View
import app.question.mapping.QuestionMapper
import com.cydador.android.ui.posts.reactions.TortaZaActivity

class ScrollToFirstReactionAction(
    val activity: TortaZaActivity
) : (View) -> Unit {

    override fun invoke(
        view: View
    ) {
        val currentItem = activity.binding.pager.currentItem
        if (currentItem == 0) {
            val selectExtension = QuestionMapper
                .getSelectExtension(
                    activity.likesSelection
                )
            for (index in activity.anonymousLikesAdapter.adapterItems.indices) {
                selectExtension.selectPosition(
                    index,
                    true,
                    true
                )
            }
            for (index in activity.likesAdapter.adapterItems.indices) {
                // The offset skips the anonymous positions. With 1 anonymous item and 3 person
                // items, position 0 is selected first, then positions 1, 2 and 3.
                selectExtension.selectPosition(
                    activity.anonymousLikesAdapter.adapterItemCount + index,
                    true,
                    true
                )
            }
        }
        else {
            val selectExtension = QuestionMapper
                .getSelectExtension(
                    activity.dislikesSelection
                )
            for (index in activity.anonymousDislikesAdapter.adapterItems.indices) {
                selectExtension.selectPosition(
                    index,
                    true,
                    true
                )
            }
            for (index in activity.dislikesAdapter.adapterItems.indices) {
                // The same offset applies here, starting after the anonymous dislikes items.
                selectExtension.selectPosition(
                    activity.anonymousDislikesAdapter.adapterItemCount + index,
                    true,
                    true
                )
            }
        }
    }
}
