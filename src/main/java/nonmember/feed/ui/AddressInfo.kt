package nonmember.feed.ui

import app.configuration.Configuration
import app.settings.FlagsWithLabel
import forms.Record
import io.reactivex.functions.Function3

/**
 * Joins the three loads of the non-member padoq view: the padoq's details from the server with the
 * app's join-padoqs settings. The catalog copy only has to load.
 */
object AddressInfo : Function3<Configuration, Record, Record, Pair<Record, FlagsWithLabel>> {
    override fun apply(settings: Configuration, details: Record, catalog: Record): Pair<Record, FlagsWithLabel> =
        details to settings.sessionSettings
}
