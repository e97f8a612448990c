package com.cydador.android.ui.posts.media.payment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.ui.bindings.NotificationTopicsBinding
import ui.clicks.setDebouncedClickListener
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.ui.views.button.PaletteStrokedButton
import com.vitastudent.my.R
import app.drawer.setHighlightedText
import app.booking2.CommonUtils
import app.category.ColorPalette
import app.status.messages.PostStatusMessages
import summary.PaymentSummaryContract
import summary.PaymentSummaryPresenter
import summary.PaymentSummaryPresenterImpl
import app.ui2.setVisible
import java.text.NumberFormat
import java.util.Currency

class PostDisplayPaymentSummaryItemView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    PaymentSummaryContract {

    private val binding: NotificationTopicsBinding
    var onPayClicked: (() -> Unit)? = null
    var onDeclineClicked: (() -> Unit)? = null
    var onViewDetailsClicked: (() -> Unit)? = null
    private val presenter: PaymentSummaryPresenter

    init {

        // The layout is inflated straight into this view, so every child lookup below searches
        // this view and must run after this call.
        View.inflate(context, R.layout.layout_post_item_payment, this)
        // Each required child view is looked up in turn; the first missing one fails the inflation.
        val closed = ViewBindings.findChildViewById<PaletteSolidGradientButton>(this, R.id.closed)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.closed))
        val decline = ViewBindings.findChildViewById<PaletteStrokedButton>(this, R.id.decline)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.decline))
        val description = ViewBindings.findChildViewById<TextView>(this, R.id.description)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.description))
        val primaryButton = ViewBindings.findChildViewById<PaletteSolidGradientButton>(this, R.id.pay)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.pay))
        val container = ViewBindings.findChildViewById<LinearLayout>(this, R.id.pay_decline_container)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.pay_decline_container))
        val price = ViewBindings.findChildViewById<TextView>(this, R.id.price)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.price))
        val status = ViewBindings.findChildViewById<PaletteSolidGradientButton>(this, R.id.status)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.status))
        val title = ViewBindings.findChildViewById<TextView>(this, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title))
        binding = NotificationTopicsBinding(
            this,
            closed,
            decline,
            description,
            primaryButton,
            container,
            price,
            status,
            title
        )

        // The callbacks are read when a click happens, so they can be assigned after construction.
        // While null, a click does nothing.
        binding.primaryButton.setDebouncedClickListener(onClick = { onPayClicked?.invoke() })
        binding.decline.setDebouncedClickListener(onClick = { onDeclineClicked?.invoke() })

        this.presenter = PaymentSummaryPresenterImpl()
    }

    var palette = ColorPalette.DEFAULT
        set(value) {
            field = value
            // Only the price text and the three palette buttons are recoloured. The status button
            // keeps its own colours.
            binding.price.setTextColor(
                ContextCompat.getColor(
                    context,
                    value.colorRes(),
                )
            )
            binding.decline.applyPalette(value)
            binding.primaryButton.applyPalette(value)
            binding.closed.applyPalette(value)
        }

    override fun hideActionButtons() {
        binding.decline.visibility = View.GONE
        binding.primaryButton.visibility = View.GONE
        binding.closed.visibility = View.GONE
        // The container is left visible, so it stays as it was even with every button hidden.
        binding.status.visibility = View.GONE
    }

    override fun bindSummary(
        description: String,
        title: String,
        amount: Double?,
        currency: Currency?,
        query: String,
        isVariable: Boolean,
    ) {
        setHighlightedText(binding.description, context, description, query)
        setHighlightedText(
            binding.title,
            context,
            title,
            query
        )
        if (amount != null) {
            binding.price.setVisible()

            // The format follows the device's default locale, and only the currency symbol is
            // overridden. For example, 12.5 with EUR in a US locale gives "€12.50".
            val numberFormat = NumberFormat.getCurrencyInstance()
            numberFormat.currency = currency
            // For a variable amount, the formatted value is wrapped in a string resource rather
            // than shown alone.
            if (isVariable) {
                binding.price.text = context.getString(
                    R.string.post_payment_variable_amount,
                    numberFormat.format(amount)
                )
            } else {
                binding.price.text = numberFormat.format(amount)
            }
        } else {
            binding.price.visibility = View.GONE
        }
    }

    override fun showPaymentsClosed() {
        // The whole pay/decline row is hidden, and the closed button is shown in its place.
        binding.container.visibility = View.GONE
        binding.closed.text = context.getString(R.string.post_payment_payments_are_now_closed)
        binding.closed.setVisible()
    }

    override fun bindDeclineButton(text: String?) {
        if (text != null) {
            // Any non-null label makes the shared container visible. A null label hides only this
            // button, so the container stays visible if the pay button showed it.
            binding.container.setVisible()
            binding.decline.setVisible()
            // If no localised label exists for the key, the raw text is shown.
            binding.decline.text = CommonUtils.getActionLabel(text, context) ?: text
        } else {
            binding.decline.visibility = View.GONE
        }
    }

    override fun showViewDetailsButton() {
        binding.primaryButton.visibility = View.VISIBLE
        binding.primaryButton.text = context.getString(R.string.post_payment_action_more_info)
        // This replaces the pay listener set in init. From here on, the primary button calls
        // onViewDetailsClicked instead of onPayClicked, and nothing in this class switches it
        // back.
        binding.primaryButton.setDebouncedClickListener(onClick = { onViewDetailsClicked?.invoke() })
    }

    override fun bindPayButton(text: String?) {
        if (text != null) {
            binding.container.setVisible()
            binding.primaryButton.setVisible()
            binding.primaryButton.text = CommonUtils.getActionLabel(text, context) ?: text
        } else {
            binding.primaryButton.visibility = View.GONE
        }
    }

    override fun bindStatusButton(text: String?) {
        if (text != null) {
            // The paid status key is matched exactly and hides the status button instead of
            // showing a label.
            if (text == "statusMsg.payment.paid") {
                binding.status.visibility = View.GONE
            } else {
                // If no message exists for the key, the raw key is shown.
                binding.status.text = PostStatusMessages.getStatusMessage(text, context) ?: text
                binding.status.setVisible()
            }
        } else {
            binding.status.visibility = View.GONE
        }
    }

    enum class DisplayMode {
        SUMMARY,
        PREVIEW,
        DETAIL
    }
}
