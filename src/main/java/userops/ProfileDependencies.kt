/*
 * Pairs a CalendarRemoteSource store with the ToggleListener that DeferredSaveCallable calls.
 */
package userops

import api.CalendarRemoteSource
import app.ui3.ToggleListener

class ProfileDependencies(
    val store: CalendarRemoteSource,
    val service: ToggleListener,
)
