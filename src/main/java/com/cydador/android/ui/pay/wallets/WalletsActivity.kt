/*
 * Shows wallets in a three-column grid and hands a newly created wallet back to the caller.
 * onCreate reads an optional "for_currency" extra and builds the adapter with the create, select
 * and no-op actions. It then observes the view model's wallets, walletEvents and errors. When
 * CreateWalletActivity returns RESULT_OK for request 462, that result is passed on and the
 * activity finishes.
 */
package com.cydador.android.ui.pay.wallets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.feedback.BaseActivity
import com.vitastudent.my.R
import app.component.AppComponent
import kotlinx.android.synthetic.main.activity_wallets.*
import app.links.LinkHost
import app.billing.ConfigHolder
import app.billing.ConfiguredCache
import app.billing.RepositoryHolder
import cydador.wallets.FinishOnSuccessObserver
import cydador.wallets.WalletErrorObserver
import cydador.wallets.WalletsAdapter
import cydador.wallets.WalletsListObserver

class WalletsActivity : BaseActivity() {

    lateinit var viewModelFactory: WalletsViewModel.WalletsViewModelFactory
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[WalletsViewModel::class.java] }
    /**
     * Because this is lazy, the adapter captures currency on first use. onCreate sets currency
     * before assigning the adapter, so the adapter gets the requested value.
     */
    val walletsAdapter by lazy { WalletsAdapter(OpenCreateWalletAction(this), SelectWalletAction(this), NoOpWalletAction.instance, currency) }
    /**
     * Null means no currency was requested. In that case SelectWalletAction accepts any wallet,
     * and OpenCreateWalletAction starts creation without waiting for a result.
     */
    var currency: String? = null

    override fun injectComponent(component: AppComponent) {
        viewModelFactory = WalletsViewModel.WalletsViewModelFactory(LinkHost(component.context, 0),
                ConfiguredCache(component.scheduler),
                ConfigHolder(component.scheduler),
        RepositoryHolder(component.scheduler))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 462 is forwarded, and OpenCreateWalletAction sends it only when a currency
        // is set. The returned data becomes this activity's result.
        if (requestCode == 462 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallets)
        currency = intent.getStringExtra("for_currency")
        rv_aw_wallets.layoutManager = GridLayoutManager(this@WalletsActivity, 3)
        rv_aw_wallets.adapter = walletsAdapter
        viewModel.wallets.observe(this@WalletsActivity, WalletsListObserver(this@WalletsActivity))
        viewModel.walletEvents.observe(this@WalletsActivity, FinishOnSuccessObserver(this@WalletsActivity))
        viewModel.errors.observe(this@WalletsActivity, WalletErrorObserver(this@WalletsActivity))
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, WalletsActivity::class.java)
    }
}
