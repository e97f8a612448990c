package app.avatar

import app.configuration.Configuration
import app.configuration.ConfigurationService
import app.work.Fare
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds the app configuration in memory. It starts from the default settings; the foreground
 * network check reads it through getConfiguration.
 */
open class AvatarRepository(val configurationService: ConfigurationService, val fare: Fare) {
    private val configuration: BehaviorSubject<Configuration> = BehaviorSubject.createDefault(Configuration.DEFAULT)

    /** The current configuration, read once. */
    fun getConfiguration(): Single<Configuration> = configuration.firstOrError()
}
