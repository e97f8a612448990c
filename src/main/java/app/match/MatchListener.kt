/*
 * Declares the four argument-free button callbacks that MatchItem gives to each card's container:
 * like, dislike, rewind and reload.
 */
package app.match

interface MatchListener {
    fun onLikeClicked()

    fun onDislikeClicked()

    fun onRewindClicked()

    fun onReloadClicked()
}
