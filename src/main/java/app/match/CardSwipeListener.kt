/*
 * Turns card stack events into actions on the owning MatchesFragment. A left or right swipe sends
 * a dislike or like for the swiped card to the fragment's view model. A card appearing pushes its
 * match id to the fragment's tracker and starts playback for it.
 */
package app.match

import android.view.View
import app.event.Rating
import com.cydador.android.databinding.MatchesBinding
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction

/**
 * Handles the swipe actions on each match card presented within the fragment
 *
 */
class CardSwipeListener(
    val matchItemsHolder: MatchesFragment,
) : CardStackListener {
    override fun onCardSwiped(direction: Direction) {
        // Get the swiped post
        val adapter = (matchItemsHolder.cardAdapter)
        val mgr = (matchItemsHolder.binding as MatchesBinding).recycler.layoutManager as CardStackLayoutManager
        // Reads the item just below the layout manager's top position, which is the swiped card;
        // with a top position of 1 this reads index 0.
        val exposedItem = adapter.getAdapterItem(mgr.topPosition - 1)

        if (direction == Direction.Left) {
            // Cards without a matchId send no reaction, and swipes in any other direction are
            // ignored.
            exposedItem.model.matchId?.let { matchItemsHolder.viewModel.react(it, exposedItem.model.userId, Rating.DISLIKE) }
        } else if (direction == Direction.Right) {
            exposedItem.model.matchId?.let { matchItemsHolder.viewModel.react(it, exposedItem.model.userId, Rating.LIKE) }
        }
    }

    override fun onCardRewound() {}

    override fun onCardCanceled() {}

    override fun onCardDragged(direction: Direction, ratio: Float) {}

    override fun onCardDisappeared(view: View, position: Int) {}

    override fun onCardAppeared(view: View, position: Int) {
        // getItem returns null for a missing position, so a missing item or matchId skips
        // tracking.
        matchItemsHolder.cardAdapter.getItem(position)?.model?.matchId?.let { matchId ->
            matchItemsHolder.tracker.run {
                // The match id is emitted to requestSubject before play is called for it.
                requestSubject.onNext(matchId)
                play(matchId)
            }
        }
    }
}
