/*
 * Supplies the MatchesFragment that LeftSwipeOverlay casts to this class to reach as owner.
 */
package app.match

class MatchLeftSwipeOverlay(
    val owner: MatchesFragment,
) : MatchItem.LeftSwipeOverlay()
