package app.synodex

import androidx.lifecycle.Observer
import com.cydador.android.ui.synodex.ChipAdapter
import com.cydador.android.ui.synodex.SynoDexActivity

/**
 * Refills the chip adapter from a config snapshot. Tags followed by user ids fill the tag list up
 * to maxTags, mentions fill the mention list up to maxMentions, and then the adapter is redrawn.
 */
class SuggestionsObserver(private val activity: SynoDexActivity): Observer<SynoDexViewModel.ConfigSnapshot> {

    override fun onChanged(snapshot: SynoDexViewModel.ConfigSnapshot?) {
        val adapter: ChipAdapter = this.activity.chipAdapter;
        // Throws on a null snapshot or on any user pair whose second element is null.
        val userIds = snapshot!!.users.map { it.second!!.id };
        val tags = (snapshot.tags + userIds).toList()
        val mentions = snapshot.mentions.toList()

        // Clearing first keeps items from an earlier snapshot from lingering.
        adapter.tagItems.clear();
        adapter.mentionItems.clear();

        // Items past the cap are dropped, and user ids come after tags. With maxTags 5, three tags
        // and four ids, the tags and the first two ids are kept.
        tags.forEach {
            item: String ->

            if (adapter.tagItems.size < adapter.maxTags) {
                adapter.tagItems.add(item)
            }
        }

        mentions.forEach {
            item: String ->

            if (adapter.mentionItems.size < adapter.maxMentions) {
                adapter.mentionItems.add(item);
            }
        }

        adapter.notifyDataSetChanged()
    }
}
