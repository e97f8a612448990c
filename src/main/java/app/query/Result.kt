package app.query

import app.booking2.Booking
import app.settings.AppSettings

/**
 * One load of a post list: the posts, in the order the list shows them, with the settings they were
 * loaded under.
 */
data class Result(
    val items: List<Booking>,
    val meta: AppSettings?
)
