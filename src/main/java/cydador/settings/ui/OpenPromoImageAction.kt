package cydador.settings.ui

import android.content.Intent
import android.view.View
import app.model6.Endpoint as PromoImageSettings
import app.intents.withPackage

internal class OpenPromoImageAction(private val host: CydadorSettingsObserver) : (View) -> Unit {

    override fun invoke(p1: View) {
        // The cydador model keeps no promo image, so the configuration carries no video key.
        val video: String? = null
        // The endpoint key is the original cydador's id.
        val configuration = PromoImageSettings.TypedEndpoint(
                host.activity.viewModel.cydador.author,
                video,
                host.activity.promoImageHost
        )
        host.activity.startActivity(
                Intent("action.launch.promoimagesettings").withPackage(host.activity)
                        .putExtra("arg.promoimagesettings.configuration", configuration)
        )
    }
}
