/*
 * Supplies the MatchesFragment that RightSwipeOverlay casts to this class to reach as owner.
 */
package app.match

class MatchRightSwipeOverlay(
    val owner: MatchesFragment,
) : MatchItem.RightSwipeOverlay()
