package cydador.wallets

import android.view.View
import app.booking2.OfferRecord
import app.category.ColorPalette
import app.drawable.DrawableCompatUtil
import app.util.ObjectUtils
import com.airbnb.epoxy.EpoxyAdapter
import com.airbnb.epoxy.EpoxyModel
import com.vitastudent.my.R
import kotlinx.android.synthetic.main.item_wallet_selection.view.*

class WalletsAdapter(
        val onAddWalletClick: () -> Unit,
        val onWalletClick: (OfferRecord) -> Unit,
        val onConnectClick: (OfferRecord) -> Unit,
        val selectedWalletName: String?
) : EpoxyAdapter() {

    // Seeds the add and connect rows so both show before any wallets arrive.
    init {
        addModel(AddWalletModel(onAddWalletClick))
        addModel(ConnectAccountModel(onConnectClick))
    }

    // Public, for WalletsListObserver rebuilds the rows from outside the adapter.
    public override fun addModel(modelToAdd: EpoxyModel<*>) = super.addModel(modelToAdd)

    public override fun removeAllModels() = super.removeAllModels()

    // The whole row is clickable and calls onClick with no argument.
    class AddWalletModel(val onClick: () -> Unit) : EpoxyModel<View>() {

        override fun bind(view: View) {
            view.setOnClickListener(AddWalletClickListener(this))
            // The rows share one layout: a wallet row's container click is cleared on reuse, and the
            // container left unclickable, so a tap on it reaches this row's click.
            view.ll_iws_container.setOnClickListener(null)
            view.ll_iws_container.isClickable = false
            // INVISIBLE rather than GONE keeps the avatar's space, so titles line up with wallet
            // rows.
            view.nav_iws_avatar.visibility = View.INVISIBLE
            view.civ_iws_function_button.visibility = View.VISIBLE
            view.civ_iws_function_button.setImageDrawable(
                    DrawableCompatUtil.create(view.context.resources, R.drawable.ic_create_cydador, null)
            )
            view.tv_iws_title.text = view.context.getString(R.string.payment_wallets_add_currency_wallet)
        }

        override fun getDefaultLayout(): Int {
            return R.layout.item_wallet_selection
        }
    }

    class ConnectAccountModel(val onClick: (OfferRecord) -> Unit) : EpoxyModel<View>() {

        override fun bind(view: View) {
            // No wallet to hand to onClick: the clicks an add or wallet row left on a reused view
            // are cleared, so the row does nothing.
            view.setOnClickListener(null)
            view.ll_iws_container.setOnClickListener(null)
            view.nav_iws_avatar.visibility = View.INVISIBLE
            view.civ_iws_function_button.visibility = View.VISIBLE
            view.civ_iws_function_button.setImageResource(R.drawable.ic_connect_to_account)
            view.tv_iws_title.text = view.context.getString(R.string.payment_wallets_connect_to_account)
        }

        override fun getDefaultLayout(): Int {
            return R.layout.item_wallet_selection
        }
    }

    // Inner class because bind reads the adapter's selectedWalletName.
    inner class WalletModel(val wallet: OfferRecord, val onWalletClick: (OfferRecord) -> Unit) : EpoxyModel<View>() {

        override fun bind(view: View) {
            view.nav_iws_avatar.visibility = View.VISIBLE
            view.civ_iws_function_button.visibility = View.INVISIBLE
            // Default colour is set on every bind so a recycled view loses an earlier grey.
            view.nav_iws_avatar.backgroundColorRes = ColorPalette.DEFAULT.colorRes()
            // Clicks are taken on the container, not the whole item view, whose click an add row
            // may have left on a reused view.
            view.setOnClickListener(null)
            view.ll_iws_container.setOnClickListener(WalletClickListener(this))
            view.nav_iws_avatar.name = wallet.currency
            view.tv_iws_title.text = wallet.description
            // With no selected name all wallets keep the default colour. Otherwise every wallet
            // whose currency differs goes grey, e.g. selected "EUR" greys a "USD" wallet.
            selectedWalletName?.let {
                if (!ObjectUtils.isEqual(wallet.currency, it)) {
                    view.nav_iws_avatar.backgroundColorRes = R.color.disabled_grey
                }
            }
        }

        override fun getDefaultLayout(): Int {
            return R.layout.item_wallet_selection
        }
    }
}
