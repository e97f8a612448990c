package com.cydador.android.ui.cydador.wallet

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.cards.draft.CardDraft
import app.component.AppComponent
import app.feedback.BaseActivity
import com.cydador.android.core.ui.view.InfoItemArrowedView
import com.cydador.android.ui.cydador.wallet.requests.CydadorPaymentRequestsActivity
import com.cydador.android.ui.cydador.wallet.settings.CydadorWalletSettingsActivity
import com.cydador.android.ui.cydador.wallet.settings.treasurer.TransferTreasurerActivity
import com.vitastudent.my.R

/**
 * The padoq wallet screen, opened by the padoq view's wallet tab and the tile menu with CYDADOR_MODEL and
 * ARG_MEMBER_MODEL. Not in the first commit: written from its starters and the screens of its package, which
 * nothing else opens; each row hands the padoq on as CYDADOR_MODEL.
 */
class CydadorWalletActivity : BaseActivity() {

    override fun injectComponent(coreComponent: AppComponent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cydador_wallet)
        val cydador = intent.getParcelableExtra<CardDraft>("CYDADOR_MODEL")
            ?: throw IllegalArgumentException("You can't open CydadorWalletActivity without specified CydadorModel object")
        findViewById<Toolbar>(R.id.toolbar_apw).setNavigationOnClickListener { finish() }
        mapOf(
            R.id.iiav_apw_payment_requests to CydadorPaymentRequestsActivity::class.java,
            R.id.iiav_apw_settings to CydadorWalletSettingsActivity::class.java,
            R.id.iiav_apw_treasurer to TransferTreasurerActivity::class.java
        ).forEach { (row, screen) ->
            findViewById<InfoItemArrowedView>(row).setOnClickListener {
                startActivity(Intent(this, screen).putExtra("CYDADOR_MODEL", cydador))
            }
        }
    }
}
