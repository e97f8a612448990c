package app.avatar

import app.configuration.Configuration
import app.configuration.ConfigurationService
import app.work.Fare
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * The app configuration: the one that the client settings sync stored (read through the account
 * source), the default settings while none is stored. The foreground network check reads it
 * through getConfiguration.
 */
open class AvatarRepository(val configurationService: ConfigurationService, val fare: Fare) {
    private val configuration: BehaviorSubject<Configuration> = BehaviorSubject.createDefault(Configuration.DEFAULT)

    /** As the screens build it: the account source held by a Clock. */
    constructor(configurationService: ConfigurationService, clock: clock.Clock) :
        this(configurationService, Fare(clock.delegate as api.AccountSource))

    /** The settings as they change (the onboarding form's switches follow them): the stored ones first, read on io. */
    fun settings(): Observable<Configuration> =
        getConfiguration().subscribeOn(io.reactivex.schedulers.Schedulers.io()).ignoreElement().andThen(configuration)

    /**
     * The settings as they change, as a flowable (the sign-up host's view model reads them): the
     * stored ones first, read on io, then each change.
     */
    fun observeSettings(): cx.g_2<Configuration> =
        cx.g_2.of(getConfiguration().subscribeOn(io.reactivex.schedulers.Schedulers.io()).ignoreElement()
            .andThen(configuration.toFlowable(io.reactivex.BackpressureStrategy.LATEST)))

    /** The settings as they change, as the persona profile combines them with its persona: observeSettings. */
    fun currentSettings(): cx.g_2<Configuration> = observeSettings()

    /** The current settings, read once, as the required-info screen subscribes to them. */
    fun observe(): cx.v_2<Configuration> = cx.v_2.of(getConfiguration())

    /** The current settings, read once, as a post edit reads them before it is sent. */
    fun load(): cx.v_2<Configuration> = observe()

    /** The settings now, as the filtered post list's preview combines them with its lookup. */
    fun current(): cx.v_2<Configuration> = observe()

    /** The current settings, read once (sign-in reads them). */
    fun getSettings(): Single<Configuration> = getConfiguration()

    /** The current settings, read once (the non-member padoq view reads them). */
    fun loadSettings(): Single<Configuration> = getConfiguration()

    /** The current configuration, read once from the store; the settings above follow it. */
    fun getConfiguration(): Single<Configuration> =
        fare.source.getCalendarsFlow().toSingle(Configuration.DEFAULT).doOnSuccess(configuration::onNext)
}
