package postdetails

import app.cards.draft.CardDraft
import app.category.ColorPalette
import io.reactivex.functions.Function
import timber.log.Timber

/**
 * When the post's padoq cannot be read, the details screen goes on with a padoq card that carries no
 * name and the default palette, so its colours stay the app's own.
 */
object ClubPaletteMapper : Function<Throwable, CardDraft> {
    override fun apply(error: Throwable): CardDraft {
        Timber.e(error, "Failed to observe the post's padoq")
        return CardDraft(author = "", title = "", palette = ColorPalette.DEFAULT)
    }
}
