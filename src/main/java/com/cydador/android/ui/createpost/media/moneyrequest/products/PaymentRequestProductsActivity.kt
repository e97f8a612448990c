/*
 * Lets the user edit a list of payment-request products and returns them to the caller. The
 * launching intent supplies a Configuration of palette, currency and existing products under a
 * fixed extra key. injectComponent builds the view-model factory from it, and onCreate shows one
 * add row above one editable row per existing product, all in a single FastAdapter. The two event
 * hooks receive this activity through ItemHolder and RemoveItemHolder. Save returns a
 * ProductsResult only when every product has a name and a positive amount; the back arrow cancels.
 */
package com.cydador.android.ui.createpost.media.moneyrequest.products

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.feedback.BaseActivity
import ui.clicks.setDebouncedClickListener
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.vitastudent.my.R
import app.component.AppComponent
import dagger.internal.Preconditions
import databinding.ActivityPaymentRequestProductsBinding
import app.recycler.SpacingDecoration
import kotlinx.parcelize.Parcelize
import app.booking2.Media2
import notice.Notice
import app.category.ColorPalette
import persona.PersonaRepository
import app.paymentrequest.product.NewProductItem
import app.paymentrequest.product.PaymentRequestProductItem
import app.paymentrequest.product.PaymentRequestProductsViewModel
import app.paymentrequest.product.ProductDraft
import recycler.configure
import java.util.Currency
import java.util.Objects

class PaymentRequestProductsActivity : BaseActivity() {

    /**
     * Read lazily on first access by injectComponent or onCreate. The !! makes a launch without
     * this extra throw NullPointerException.
     */
    val configuration by lazy {
        intent.getParcelableExtra<Configuration>(
            "arg.paymentrequestproductsactivity.configuration"
        )!!
    }

    /**
     * Must be assigned by injectComponent before viewModel is first read, or the lateinit access
     * throws.
     */
    lateinit var viewModelFactory: PaymentRequestProductsViewModel.Factory
    private lateinit var binding: ActivityPaymentRequestProductsBinding
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PaymentRequestProductsViewModel::class.java)
    }
    private val addItemsList = ItemAdapter<NewProductItem>()
    val productsList = ItemAdapter<PaymentRequestProductItem>()
    /**
     * Adapter order decides row order, so the add row sits above the products.
     */
    private val adapter: FastAdapter<AbstractBindingItem<out ViewBinding>> =
        FastAdapter.with(listOf(addItemsList, productsList))

    /**
     * Shows the given string resource as a Notice on the error_red color.
     */
    private fun showError(messageId: Int) {
        Notice.Builder(this).apply {
            text = getString(messageId)
            duration = -1
            backgroundColor = ContextCompat.getColor(this@PaymentRequestProductsActivity, R.color.error_red)
            gravity = 0
        }.show()
    }

    /**
     * Builds the factory by hand from the configuration, a new PersonaRepository and the
     * component's downloader. requireNonNull fails fast with the given message if the downloader
     * is null.
     */
    override fun injectComponent(component: AppComponent) {
        val config = configuration
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        val personaRepository = PersonaRepository()
        val dataSource = Objects.requireNonNull(
            component.downloader,
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = PaymentRequestProductsViewModel.Factory(config, personaRepository, dataSource)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentRequestProductsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (binding.toolbar).setNavigationOnClickListener {
            // Cancel sets RESULT_CANCELED without a result intent.
            setResult(RESULT_CANCELED)
            finish()
        }

        // The save text and the navigation icon share the palette color; SRC_IN tints the icon's
        // visible pixels with it.
        val textColor = ContextCompat.getColor(this, configuration.type.colorRes())
        (binding.save).setTextColor(textColor)

        (binding.toolbar).navigationIcon?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(textColor, BlendModeCompat.SRC_IN)

        adapter.setHasStableIds(true)
        adapter.addEventHook(object : NewProductItem.ViewHolder(), ItemHolder {
            override val activity = this@PaymentRequestProductsActivity
        })
        adapter.addEventHook(object : PaymentRequestProductItem.ViewHolder(), RemoveItemHolder {
            override val activity = this@PaymentRequestProductsActivity
        })

        // Exactly one add row is placed, whatever products the configuration holds.
        addItemsList.add(NewProductItem())

        (binding.products).layoutManager = LinearLayoutManager(this)
        (binding.products).addItemDecoration(
            SpacingDecoration(
                top = R.dimen.product_spacing
            )
        )
        (binding.products).configure()
        (binding.products).adapter = adapter

        // A null or empty product list leaves productsList empty. A non-empty list needs a
        // non-null currency, or currency!! throws. Each Media2's url, position and caption are
        // passed to ProductDraft in that order.
        configuration.products?.let { products ->
            if (products.isNotEmpty()) productsList.set(
                products
                    .map { product ->
                        PaymentRequestProductItem(
                            configuration.currency!!,
                            configuration.type,
                            ProductDraft(
                                product.url,
                                product.position,
                                product.caption
                            )
                        )
                    }
            )
        }

        // Debounced against rapid repeat taps. The checks run in order, so a blank name is
        // reported before a non-positive price. For example, with all names filled and amounts 5
        // and 0, the price error is shown and nothing is returned.
        binding.save.setDebouncedClickListener {
            val products = productsList.adapterItems
            if (products.any { item -> item.productDraft.name.isNullOrBlank() }) {
                showError(R.string.cydador_create_post_money_request_payment_type_product_name_validation)
            } else if (products.any { item -> item.productDraft.amount <= 0 }) {
                showError(R.string.cydador_create_post_money_request_payment_type_product_price_validation)
            } else {
                setResult(
                    RESULT_OK,
                    Intent().putExtra(
                        "arg.paymentrequestproductsactivity.result",
                        ProductsResult(
                            products.map { item ->
                                val product = item.productDraft
                                // Each draft's name, amount and inventory become a Media2, and the
                                // result keeps the adapter's order.
                                Media2(
                                    product.name,
                                    product.amount,
                                    product.inventory
                                )
                            }
                        )
                    )
                )
                finish()
            }
        }
    }

    @Parcelize
    data class Configuration(
        val type: ColorPalette,
        val currency: Currency?,
        val products: List<Media2>?
    ) : Parcelable {
        /**
         * Returns a fixed string instead of the fields, so logging a Configuration doesn't print
         * its currency or products.
         */
        override fun toString(): String {
            return "\u2588\u2588"
        }
    }

    @Parcelize
    data class ProductsResult(
        val products: List<Media2>
    ) : Parcelable {
        /**
         * Returns a fixed string so that logging a result doesn't print its products.
         */
        override fun toString(): String {
            return "\u2588\u2588"
        }
    }

    /** Implemented by the add-row hook, which adds to this activity's products. */
    interface ItemHolder {
        val activity: PaymentRequestProductsActivity
    }

    /** Implemented by the remove-button hook, which removes from this activity's products. */
    interface RemoveItemHolder {
        val activity: PaymentRequestProductsActivity
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
