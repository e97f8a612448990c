/*
 * Runs the name-check step of a creation form and exposes its results as observable fields that a
 * fragment reads and writes. checkName reads the entered name, asks nameValidator whether it is
 * available, and reports each outcome as a UiState in which one flag is set. When the check
 * succeeds, it also derives sanitizedAlias from the name. The init block separately follows
 * avatarRepository settings and feeds their debugSettings into configuration.
 */
package app.edit.maininfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s_2
import app.avatar.AvatarRepository
import app.feedback.BaseViewModel
import app.links.LinkHost
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.settings.DisplayOptions
import rxjava.ext.f
import rxjava.ext.h
import jumps.PauseSignal
import app.drawer.isNetworkError
import reactive.RemoteFetcher
import java.util.regex.Matcher
import java.util.regex.Pattern

internal class CreationViewModel(
    private val configRepository: LinkHost,
    personaRepository: PersonaRepository,
    private val nameValidator: RemoteFetcher,
    errorHandler: ErrorHandler,
    avatarRepository: AvatarRepository
) : BaseViewModel(personaRepository, errorHandler) {

    val sanitizedAlias = s_2<String>()
    /**
     * Latest name-check subscription, replaced on every call to checkName.
     */
    private var pendingJob: io.reactivex.disposables.Disposable? = null
    val alias = s_2<String>()
    val name = s_2<String>()
    val avatarUrl = s_2<String>()
    val status = s_2<String>()
    private val mutableConfiguration = s_2<DisplayOptions>()
    /**
     * Read-only view of mutableConfiguration, so only this view model can change the options.
     */
    val configuration: LiveData<DisplayOptions> = mutableConfiguration
    val uiState = s_2<UiState>()

    internal enum class DisplayMode {
        ALIAS, AVATAR
    }

    init {
        // Both outcomes are logged, but only failures go on to errorHandler. The subscription is
        // handed to disposables along with the name checks.
        disposables.b(
            avatarRepository.observeSettings().w(ey.a_2.c).h(
                { th ->
                    x00.a_2.a.e(th, "Failed to observe configuration")
                    errorHandler.handle(th)
                }
            ) { configurationHome ->
                mutableConfiguration.j(configurationHome.debugSettings)
                x00.a_2.a.a("Configuration loaded")
            }
        )
    }

    internal fun checkName() {
        val name = this.name?.d()
        // A null or whitespace-only name never reaches nameValidator; it produces only the
        // blankName state.
        if (null == name || name.isBlank()) {
            uiState.j(
                UiState(
                    blankName = true
                )
            )
            return
        }
        uiState.j(
            UiState(
                loading = true
            )
        )
        pendingJob?.dispose()
        val input = this.name?.d()
        val available = nameValidator.api.hasStorage(input!!)
        disposables.b(
            available.w(ey.a_2.c).f(
                { th ->
                    when {
                        // The order matters: a PauseSignal means the name is taken, even before
                        // the network test is tried. Any other failure that is not a network error
                        // is reported and shown as genericError.
                        th is PauseSignal ->
                            uiState.j(
                                UiState(
                                    nameTaken = true
                                )
                            )

                        th.isNetworkError() ->
                            uiState.j(
                                UiState(
                                    noInternet = true
                                )
                            )

                        else -> {
                            logger.report(th)
                            uiState.j(
                                UiState(
                                    genericError = true
                                )
                            )
                        }
                    }
                },
                {
                    uiState.j(
                        UiState(
                            titleError = true
                        )
                    )
                    // The name is trimmed and each space becomes a hyphen, so "My Club 2" becomes
                    // "My-Club-2" and forms one segment.
                    val hyphenated =
                        this.name.d()!!.trim().toString().replace(" ", "-")
                    // Hostname-like segments: letters, digits and hyphens, not only digits,
                    // not starting or ending with a hyphen, at most 63 characters
                    val matcher: Matcher = Pattern.compile(
                        "(?![0-9]+\$)(?!.*-\$)(?!-)[a-zA-Z\\d-]{1,63}"
                    )
                        .matcher(hyphenated)
                    val segments = ArrayList<String?>()
                    // Characters outside the class split the text into separate matches. For
                    // "café-bar", the matches are "caf" and "bar", since "-bar" cannot start with
                    // a hyphen, and they join to "cafbar".
                    while (matcher.find()) {
                        segments.add(matcher.group(0))
                    }
                    // Joined segments can still end with a hyphen. For "ab-@", the only match is
                    // "ab-", and this strips it to "ab".
                    sanitizedAlias.j(
                        Pattern.compile("(-)\$")
                            .matcher(segments.fold("") { acc, segment -> acc + segment })
                            .replaceAll("")
                    )
                }
            )
                .also { pendingJob = it }
        )
    }

    /**
     * Holds one screen state as a set of flags. Every instance built in checkName sets exactly one
     * flag.
     */
    internal class UiState(
        val noInternet: Boolean = false,
        val loading: Boolean = false,
        val titleError: Boolean = false,
        val nameTaken: Boolean = false,
        val genericError: Boolean = false,
        val blankName: Boolean = false
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is UiState) {
                return false
            }
            val uiState = other
            // Two states are equal when all six flags match, regardless of identity.
            return noInternet == uiState.noInternet && loading == uiState.loading && titleError == uiState.titleError && nameTaken == uiState.nameTaken && genericError == uiState.genericError && blankName == uiState.blankName
        }

        override fun hashCode(): Int {
            // Folds the six flags in order with multiplier 31. If only blankName is set, the
            // result is 1. If only noInternet is set, the result is 31^5 = 28629151.
            var result = if (noInternet) 1 else 0
            val shifted = result * 31
            val loadingBit = if (loading) 1 else 0
            var withLoading = (shifted + loadingBit) * 31
            val titleErrorBit = if (titleError) 1 else 0
            var withTitleError = (withLoading + titleErrorBit) * 31
            val nameTakenBit = if (nameTaken) 1 else 0
            result = (withTitleError + nameTakenBit) * 31
            val genericErrorBit = if (genericError) 1 else 0
            result = (result + genericErrorBit) * 31
            val blankNameBit = if (blankName) 1 else 0
            return result + blankNameBit
        }

        override fun toString(): String {
            return "██"
        }
    }

    internal class CreationViewModelFactory(
        private val configRepository: LinkHost,
        private val session: PersonaRepository,
        private val nameValidator: RemoteFetcher,
        private val configSource: ErrorHandler,
        private val avatarRepository: AvatarRepository
    ) : ViewModelProvider.Factory {

        /**
         * Builds a CreationViewModel from the five dependencies it holds, whatever class is
         * requested, and casts it to T.
         */
        override fun <T : ViewModel> create(cls: Class<T>): T {
            return CreationViewModel(
                configRepository, session, nameValidator, configSource, avatarRepository
            ) as T
        }
    }
}
