package com.cydador.android.ui.posts.details.paymentrequest.info

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.category.ColorPalette
import app.payment2.Invoice
import com.vitastudent.my.R

/**
 * A payment reply's details: the amount in the palette's colour, then one line per item it pays
 * for and one per answer given with it. A null invoice shows nothing.
 */
class PaymentDetailsInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val amount = TextView(context)
    private val lines = TextView(context)

    init {
        orientation = VERTICAL
        addView(amount)
        addView(lines)
    }

    fun setPalette(palette: ColorPalette) {
        amount.setTextColor(ContextCompat.getColor(context, palette.colorRes()))
    }

    fun set(invoice: Invoice?) {
        amount.text = invoice?.let {
            context.getString(R.string.payment_request_details_amount_format, it.currency?.symbol, it.amount)
        } ?: ""
        lines.text = listOfNotNull(
            invoice?.items?.map { "${it.quantity} \u00d7 ${it.name ?: ""}" },
            invoice?.payments?.mapNotNull { it.label }
        ).flatten().joinToString("\n")
    }
}
