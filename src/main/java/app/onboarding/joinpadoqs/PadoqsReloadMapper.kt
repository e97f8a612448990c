/*
 * The settings argument is ignored, and every call returns a newly built loadPadoqs chain rather
 * than a shared one.
 */
package app.onboarding.joinpadoqs

import app.settings.AppSettings

/**
 * Maps the settings to [JoinPadoqsViewModel.loadPadoqs].
 */
internal class PadoqsReloadMapper(private val viewModel: JoinPadoqsViewModel) :
    ix.h_2<AppSettings, cx.v_2<List<JoinCydadorItem>>> {

    override fun apply(p: AppSettings) = viewModel.loadPadoqs()
}
