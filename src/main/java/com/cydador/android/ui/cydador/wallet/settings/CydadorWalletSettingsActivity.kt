/*
 * Shows the wallet settings for one space. The model from the CYDADOR_MODEL extra goes into
 * WalletSettingsViewModel.themeData, and three observers built around this activity react to the
 * theme, wallet and sync LiveData. injectComponent must set viewModelFactory before viewModel is
 * first read. The fee row starts CydadorAlriMexActivity with the current palette. The wallet row
 * starts WalletsActivity for a result, and a successful result is passed back to this screen's
 * caller.
 */
package com.cydador.android.ui.cydador.wallet.settings

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.feedback.BaseActivity
import com.cydador.android.core.ui.view.InfoItemArrowedView
import com.cydador.android.ui.padoqprofile.payments.setup.CydadorAlriMexActivity
import com.cydador.android.ui.pay.wallets.WalletsActivity
import com.vitastudent.my.R
import dagger.internal.Preconditions
import app.component.AppComponent
import app.category.ColorPalette
import app.billing.RecordSource
import app.links.LinkHost
import app.wallet.settings.WalletErrorObserver
import app.wallet.settings.WalletSelectObserver
import app.wallet.settings.WalletSettingsViewModel
import app.wallet.settings.WalletSettingsViewModel.WalletSettingsViewModelFactory
import app.wallet.settings.WalletThemeObserver
import java.util.Objects

/**
 * Wallet settings screen for one space. Opening it without a CYDADOR_MODEL extra throws
 * IllegalArgumentException.
 */
class CydadorWalletSettingsActivity : BaseActivity() {

    companion object {
        private const val NO_RESULT_CODE = 0
    }

    /**
     * Assigned only in injectComponent; reading viewModel before that throws
     * UninitializedPropertyAccessException because the lazy block needs it.
     */
    lateinit var viewModelFactory: WalletSettingsViewModelFactory

    /**
     * Created on first access and then cached; ViewModelProvider keeps the same instance for this
     * activity across configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(this@CydadorWalletSettingsActivity, viewModelFactory)
            .get(WalletSettingsViewModel::class.java)
    }

    /**
     * Read when the fee row is clicked and sent as the PALETTE extra; it holds DEFAULT until
     * something assigns it.
     */
    var palette: ColorPalette = ColorPalette.DEFAULT

    override fun injectComponent(component: AppComponent) {
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        val context = Objects.requireNonNull(
            component.getContext(),
            "Cannot return null from a non-@Nullable component method"
        )
        val contextProvider = LinkHost(context, 0)
        val firstRepository = Objects.requireNonNull(
            component.getScheduler(),
            "Cannot return null from a non-@Nullable component method"
        )
        val firstUseCase = RecordSource(firstRepository)
        val secondRepository = Objects.requireNonNull(
            component.getScheduler(),
            "Cannot return null from a non-@Nullable component method"
        )
        val secondUseCase = RecordSource(secondRepository)
        viewModelFactory = WalletSettingsViewModelFactory(contextProvider, firstUseCase, secondUseCase)
    }

    /**
     * Only request code 100, the one used when opening WalletsActivity, is checked; a cancelled or
     * other result leaves this activity's result unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes a successful wallet selection on to the caller
        if (resultCode == RESULT_OK && requestCode == 100) {
            setResult(RESULT_OK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cydador_wallet_settings)
        // With a null intent both checks are skipped, so no exception is thrown and themeData gets
        // no value.
        if (intent != null) {
            if (intent.hasExtra("CYDADOR_MODEL")) {
                // This is set before the observers are attached below; LiveData hands its latest
                // value to an observer when it becomes active, so WalletThemeObserver still
                // receives this model.
                viewModel.themeData.value =
                    intent.getParcelableExtra("CYDADOR_MODEL")
            } else {
                throw IllegalArgumentException("You can't open CydadorWalletSettingsActivity without specified CydadorModel object")
            }
        }

        findViewById<Toolbar>(R.id.toolbar_apws)
            .setNavigationOnClickListener { finish() }

        findViewById<InfoItemArrowedView>(R.id.iiav_apws_cydador_fee)
            .setOnClickListener {
                // A new intent is built on each click, so the palette value at click time is the
                // one that gets sent.
                Intent(
                    this@CydadorWalletSettingsActivity,
                    CydadorAlriMexActivity::class.java
                ).let {
                    it.putExtra("PALETTE", palette)
                    startActivity(it)
                }
            }

        findViewById<InfoItemArrowedView>(R.id.iiav_apws_select_wallet)
            .setOnClickListener {
                // Request code 100 ties this launch to the check in onActivityResult.
                Intent(
                    this@CydadorWalletSettingsActivity,
                    WalletsActivity::class.java
                ).let { startActivityForResult(it, 100) }
            }

        // Each observer gets this activity and is bound to its lifecycle, so updates stop after
        // the activity is destroyed.
        viewModel.themeData.observe(this@CydadorWalletSettingsActivity, WalletThemeObserver(this@CydadorWalletSettingsActivity))
        viewModel.walletData.observe(this@CydadorWalletSettingsActivity, WalletSelectObserver(this@CydadorWalletSettingsActivity))
        viewModel.syncData.observe(this@CydadorWalletSettingsActivity, WalletErrorObserver(this@CydadorWalletSettingsActivity))
    }
}
