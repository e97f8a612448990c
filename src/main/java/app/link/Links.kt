package app.link

import android.content.Context
import android.content.Intent
import app.cards.draft.CardDraft
import app.model6.IntentFactory
import app.model6.Outcome

/** The tile menu's name for the booking screen's configuration (the padoq id). */
typealias Bookings = app.model6.Label

/** The post composer's configuration as the tile menu builds it: the padoq and whether it is enabled. */
object CreatePost {
    fun Configuration(origin: CardDraft?, enabled: Boolean): Outcome = Outcome.ExtendedOutcome(origin, enabled)
}

/** An app intent for action with two string extras. */
fun launchIntent(action: String, context: Context, key1: String, value1: String?, key2: String, value2: String?): Intent =
    IntentFactory.create(action, context, key1, value1, key2, value2)

/** The tile menu's name for the padoq view's configuration (the padoq id). */
typealias QuickViewConfig = app.model6.Token

/** The tile menu's name for the non-member padoq view's configuration (padoq id, active, pinned). */
typealias ViewModelState = app.model6.Toggle
