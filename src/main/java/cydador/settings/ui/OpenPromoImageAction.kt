package cydador.settings.ui

import android.content.Intent
import android.view.View
import configurations.PromoImageSettings
import intents.forContext

internal class OpenPromoImageAction(private val host: SettingsViewBinder) : (View) -> Unit {

    override fun invoke(p1: View) {
        val questionnaire = host.activity.viewModel.cydadorState.value
        // Null when there is no cydador state or no video detail; the configuration then carries no
        // video key.
        val video = questionnaire?.videoDetail?.key
        // The endpoint key comes from the original cydador, while the video key comes from the
        // latest state.
        val configuration = PromoImageSettings.TypedEndpoint(
                host.activity.viewModel.cydador.key,
                video,
                host.activity.promoImageHost
        )
        host.activity.startActivity(
                Intent("action.launch.promoimagesettings").forContext(host.activity)
                        .putExtra("arg.promoimagesettings.configuration", configuration)
        )
    }
}
