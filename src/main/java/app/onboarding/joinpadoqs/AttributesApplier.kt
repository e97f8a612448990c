package app.onboarding.joinpadoqs

import app.settings.AppSettings

/**
 * Stores the selection limit and the terms flag of the [AppSettings] in the [JoinPadoqsViewModel].
 */
internal class AttributesApplier(private val viewModel: JoinPadoqsViewModel) :
    ix.f_2<AppSettings> {

    override fun accept(summary: AppSettings) {
        viewModel.apply {
            // A null limit is read by JoinStateObserver as no limit, which turns multi-select on.
            maxSelection = summary.storageSettings.maxJoinPadoqsLimit
            termsRequired = summary.storageSettings.compact
        }
    }
}
