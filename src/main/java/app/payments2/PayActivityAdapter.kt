/*
 * Shows payment activity rows grouped under date headers in a RecyclerView. submitItems sorts
 * items newest first, groups them by date, and records each section's startIndex in a flat list
 * where one header row precedes its item rows. getItemCount, getItemViewType and onBindViewHolder
 * all walk that same sections list to map a position to a header (type 1) or an item (type 2).
 * Item binding chooses the texts, spans and amount colour from the transaction kind, the wallet's
 * isDefault flag, the payment provider and the listener's hidesCommunityName, then leaves status
 * and click binding to the listener.
 */
package app.payments2

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.AppHelpers
import app.calendar.ModelConverters
import app.category.ColorPalette
import app.event.ItemType
import app.cydador.creation.AppHelper
import app.payments2.ListConfig
import app.logging.Logger
import app.status2.TransactionType
import app.status2.TransferStatus
import app.time.CalendarDate
import app.ui.RelativeTimeFormatter
import app.color.ColorResolver
import com.vitastudent.my.R
import org.threeten.bp.format.DateTimeFormatter
import java.util.Comparator

/**
 * The listener is read for hidesCommunityName on every item bind. It also receives the status view
 * and the row view so it can do its own binding.
 */
internal class PayActivityAdapter(private val listener: ListConfig) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Header text is a two-digit day, the full month name and a four-digit year. No locale is
     * passed, so month names follow the default locale.
     */
    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")
    /**
     * Sections in display order, rebuilt on every submitItems call. Each position lookup scans
     * this list from the start.
     */
    private val sections = ArrayList<PaymentSection>()

    /**
     * One date header plus its items. startIndex is the flat position of the header, and the items
     * sit at startIndex + 1 through startIndex + items.size. startIndex starts at 0 and is
     * assigned by submitItems for every section after the first.
     */
    data class PaymentSection(val date: CalendarDate, val items: List<PaymentAccountItem>, var startIndex: Int = 0) {

        // Returns a fixed constant instead of the generated data class text, so logging a section
        // never shows its date or its items.
        override fun toString(): String {
            return "\u2588\u2588"
        }
    }

    /**
     * Each section adds one header row plus its items. Sections with 3 and 2 items give 5 + 2 = 7
     * rows, and an empty sections list gives 0.
     */
    override fun getItemCount(): Int {
        var total = 0
        for (section in sections) {
            total += section.items.size
        }
        return total + sections.size
    }

    /**
     * Returns 1 for a header and 2 for an item. For a section starting at 4 with 2 items, position
     * 4 gives 1, and positions 5 and 6 give 2, because the inclusive bound startIndex + items.size
     * is the last item. A position that no section covers falls back to 1.
     */
    override fun getItemViewType(position: Int): Int {
        for (section in sections) {
            if (position == section.startIndex) {
                return 1
            }
            val sectionEnd = section.startIndex + section.items.size
            if (section.startIndex <= position && sectionEnd >= position) {
                return 2
            }
        }
        return 1
    }

    /**
     * Replaces all sections with the given items. An empty list leaves no sections and zero rows.
     * Every item needs a non-null createdAt, or the grouping step throws.
     */
    fun submitItems(items: List<PaymentAccountItem>) {
        sections.clear()
        // Sorting newest first matters because groupBy keeps keys in the order they first appear,
        // so sections come out from the latest date down.
        val sorted = items.sortedWith(ItemDateComparator())
        // Items that convert to the same date share one section.
        val grouped = sorted.groupBy { AppHelpers.toLocalDateTime(it.createdAt!!) }
        for (entry in grouped) {
            val section = PaymentSection(entry.key, entry.value)
            if (sections.size > 0) {
                // Each section takes one header row followed by its item rows
                val lastSection = sections.last()
                // For example, a first section of 3 items starts at 0, so the next one starts at 0
                // + 3 + 1 = 4.
                section.startIndex = lastSection.startIndex + lastSection.items.size + 1
            }
            sections.add(section)
            if (sections.size > 1) {
                // Keeps sections ordered by date, newest first, through SectionDateComparator.
                sections.sortWith(SectionDateComparator())
            }
            // Reports a full data change once per section here, and once more after the loop, so
            // an empty input still refreshes the list.
            notifyDataSetChanged()
        }
        notifyDataSetChanged()
    }

    /**
     * Binds an item row or a header row for the position. A holder of any other type is left
     * untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaymentViewHolder) {
            for (section in sections) {
                // Item rows are matched from startIndex + 1 up to startIndex + 1 + items.size,
                // with both ends inclusive.
                val sectionStart = section.startIndex + 1
                val sectionEnd = sectionStart + section.items.size
                if (sectionStart <= position && sectionEnd >= position) {
                    // Maps the flat position to an index in the section. With startIndex 4,
                    // position 5 reads items[0] and position 6 reads items[1].
                    val item = section.items[position - section.startIndex - 1]
                    val paymentView = holder.itemView
                    val context = paymentView.context
                    val tvName = paymentView.findViewById<TextView>(R.id.tv_ipa_name)
                    val tvReason = paymentView.findViewById<TextView>(R.id.tv_ipa_reason)
                    val tvValue = paymentView.findViewById<TextView>(R.id.tv_ipa_value)
                    val tvStatus = paymentView.findViewById<TextView>(R.id.tv_ipa_status)
                    val tvDate = paymentView.findViewById<TextView>(R.id.tv_creation_date)
                    // Fallback texts for a missing counterparty or community name. The community
                    // fallback is formatted with the singular community noun.
                    var recipientName = context.getString(R.string.pay_activity_missing_persona)
                    var communityName = context.getString(R.string.pay_activity_missing_cydador, context.getString(R.string.community_noun_singular))
                    val paymentDetails = item.paymentDetails
                    if (paymentDetails != null) {
                        // A bank name in the payment details replaces the community fallback.
                        communityName = paymentDetails.bankName ?: communityName
                    }
                    // senderName is read before recipientName takes the bank account code. So when
                    // there is no wallet code, it gets the missing-persona text, not the bank
                    // account code.
                    var senderName = item.wallet?.code ?: recipientName
                    item.bankAccount?.let { bankAccount ->
                        recipientName = bankAccount.code ?: recipientName
                    }
                    // The community colour comes from the bank palette in the payment details, or
                    // ColorPalette.DEFAULT when either the details or the bank is missing.
                    val bank = paymentDetails?.bank ?: ColorPalette.DEFAULT
                    val communityColor = ColorResolver.getColor(context, bank.colorRes())
                    // Amounts start in the positive colour. Outgoing transfers switch it to
                    // negative, and pay-ins, pay-outs and all other kinds switch it to neutral.
                    var amountColor = ColorResolver.getColor(context, R.color.positive_amount)
                    val negativeColor = ColorResolver.getColor(context, R.color.negative_amount)
                    val neutralColor = ColorResolver.getColor(context, R.color.indifferent_amount)
                    // The branch is chosen by item.currency, which holds a TransactionType here.
                    when (item.currency) {
                        TransactionType.TRANSFER -> {
                            // A transfer with no payment provider is shown as a direct payment.
                            if (item.paymentProvider == null) {
                                Logger.debug("Configuring direct payment: $item")
                                val title: Int
                                val description: Int
                                val wallet = item.wallet
                                // A wallet with isDefault true marks the payment as outgoing. The
                                // title uses the "payment to" text, the amount turns negative, and
                                // the displayed name becomes recipientName (the bank account code
                                // or the missing-persona text).
                                if (wallet?.isDefault == true) {
                                    title = R.string.pay_activity_payment_to
                                    description = if (!listener.hidesCommunityName) {
                                        R.string.pay_activity_direct_payment_from_you_in_cydador
                                    } else {
                                        R.string.pay_activity_direct_payment_from_you
                                    }
                                    amountColor = negativeColor
                                    senderName = recipientName
                                } else {
                                    // Otherwise the payment is shown as incoming, in the positive
                                    // colour, with the wallet code or the fallback as the name.
                                    title = R.string.pay_activity_payment_from
                                    description = if (!listener.hidesCommunityName) {
                                        R.string.pay_activity_direct_payment_to_you_in_cydador
                                    } else {
                                        R.string.pay_activity_direct_payment_to_you
                                    }
                                }
                                tvName.text = context.getString(title, senderName)
                                // The two string variants take different arguments. With the
                                // community shown they get sender, community and description;
                                // without it, only sender and description.
                                val descriptionMessage = if (!listener.hidesCommunityName) {
                                    context.getString(description, senderName, communityName, item.description)
                                } else {
                                    context.getString(description, senderName, item.description)
                                }
                                // The sender and the description, when present, are bolded
                                // case-insensitively. The community name gets bold and
                                // communityColor only when it is shown.
                                val spannable = SpannableStringBuilder(descriptionMessage)
                                AppHelper.applyBoldIgnoreCase(spannable, senderName)
                                if (!listener.hidesCommunityName) {
                                    AppHelper.applyBold(spannable, communityName)
                                    AppHelper.applyColorFirst(spannable, communityColor, communityName)
                                }
                                item.description?.let { AppHelper.applyBoldIgnoreCase(spannable, it) }
                                tvReason.text = spannable
                            } else {
                                // Title priority: the provider's own code first, then the event
                                // request text when settings is ItemType.EVENT, then the generic
                                // payment request text.
                                val title = if (item.paymentProvider.providerCode != null) {
                                    item.paymentProvider.providerCode
                                } else if (item.paymentProvider.settings == ItemType.EVENT) {
                                    context.getString(R.string.pay_activity_event_request_payment)
                                } else {
                                    context.getString(R.string.pay_activity_payment_request_payment)
                                }
                                tvName.text = title

                                val wallet = item.wallet
                                // There are twelve description variants: outgoing (default wallet,
                                // negative colour) or incoming, each split into provider code,
                                // EVENT or other request, and each with or without the community
                                // name.
                                val description: CharSequence = if (wallet?.isDefault == true) {
                                    amountColor = negativeColor
                                    if (item.paymentProvider.providerCode != null) {
                                        if (!listener.hidesCommunityName) {
                                            val displayString = SpannableStringBuilder(context.getString(R.string.pay_activity_payment_from_you_with_title_in_cydador, communityName, item.paymentProvider.providerCode))
                                            AppHelper.applyBoldIgnoreCase(displayString, communityName)
                                            AppHelper.applyColor(displayString, communityColor, communityName)
                                            AppHelper.applyBoldIgnoreCase(displayString, item.paymentProvider.providerCode)
                                            displayString
                                        } else {
                                            val displayString = SpannableStringBuilder(context.getString(R.string.pay_activity_payment_from_you_with_title, item.paymentProvider.providerCode))
                                            AppHelper.applyBoldIgnoreCase(displayString, item.paymentProvider.providerCode)
                                            displayString
                                        }
                                    } else if (item.paymentProvider.settings == ItemType.EVENT) {
                                        if (!listener.hidesCommunityName) {
                                            val displayString = SpannableStringBuilder(context.getString(R.string.pay_activity_payment_from_you_event_in_cydador, communityName))
                                            AppHelper.applyBoldIgnoreCase(displayString, communityName)
                                            AppHelper.applyColor(displayString, communityColor, communityName)
                                            displayString
                                        } else {
                                            // Without a community name there is nothing to style,
                                            // so the plain string is used. The same holds for the
                                            // request case below.
                                            context.getString(R.string.pay_activity_payment_from_you_event)
                                        }
                                    } else if (!listener.hidesCommunityName) {
                                        val displayString = SpannableStringBuilder(context.getString(R.string.pay_activity_payment_from_you_request_in_cydador, communityName))
                                        AppHelper.applyBoldIgnoreCase(displayString, communityName)
                                        AppHelper.applyColor(displayString, communityColor, communityName)
                                        displayString
                                    } else {
                                        context.getString(R.string.pay_activity_payment_from_you_request)
                                    }
                                } else if (item.paymentProvider.providerCode != null) {
                                    // Incoming requests keep the positive colour and also name the
                                    // sender, who is bolded along with the community and the
                                    // provider code.
                                    if (!listener.hidesCommunityName) {
                                        val displayString = SpannableStringBuilder(context.getString(R.string.pay_activity_payment_to_you_with_title_in_cydador, senderName, communityName, item.paymentProvider.providerCode))
                                        AppHelper.applyBoldIgnoreCase(displayString, senderName)
                                        AppHelper.applyBold(displayString, communityName)
                                        AppHelper.applyColorFirst(displayString, communityColor, communityName)
                                        AppHelper.applyBoldIgnoreCase(displayString, item.paymentProvider.providerCode)
                                        displayString
                                    } else {
                                        val displayString = SpannableStringBuilder(context.getString(R.string.pay_activity_payment_to_you_with_title, senderName, item.paymentProvider.providerCode))
                                        AppHelper.applyBoldIgnoreCase(displayString, senderName)
                                        AppHelper.applyBoldIgnoreCase(displayString, item.paymentProvider.providerCode)
                                        displayString
                                    }
                                } else if (item.paymentProvider.settings == ItemType.EVENT) {
                                    if (!listener.hidesCommunityName) {
                                        val displayString = SpannableStringBuilder(context.getString(R.string.pay_activity_payment_to_you_event_in_cydador, senderName, communityName))
                                        AppHelper.applyBoldIgnoreCase(displayString, senderName)
                                        AppHelper.applyBold(displayString, communityName)
                                        AppHelper.applyColorFirst(displayString, communityColor, communityName)
                                        displayString
                                    } else {
                                        val displayString = SpannableStringBuilder(context.getString(R.string.pay_activity_payment_to_you_event, senderName))
                                        AppHelper.applyBoldIgnoreCase(displayString, senderName)
                                        displayString
                                    }
                                } else if (!listener.hidesCommunityName) {
                                    val displayString = SpannableStringBuilder(context.getString(R.string.pay_activity_payment_to_you_request_in_cydador, senderName, communityName))
                                    AppHelper.applyBoldIgnoreCase(displayString, senderName)
                                    AppHelper.applyBold(displayString, communityName)
                                    AppHelper.applyColorFirst(displayString, communityColor, communityName)
                                    displayString
                                } else {
                                    val displayString = SpannableStringBuilder(context.getString(R.string.pay_activity_payment_to_you_request, senderName))
                                    AppHelper.applyBoldIgnoreCase(displayString, senderName)
                                    displayString
                                }
                                tvReason.text = description
                            }
                        }
                        // Pay-ins and pay-outs share one layout. They differ only in which account
                        // field labels the row and which four string resources are used.
                        TransactionType.PAYIN, TransactionType.PAYOUT -> {
                            // The row title is the item's description for both kinds.
                            tvName.text = item.description
                            val accountLabel: String?
                            var succeededRes: Int
                            var succeededUnknownRes: Int
                            var failedRes: Int
                            var failedUnknownRes: Int
                            // PAYIN uses accountNumber with the card texts, and PAYOUT uses
                            // accountName with the bank account texts. A null label selects the
                            // "unknown" variant.
                            if (item.currency == TransactionType.PAYIN) {
                                accountLabel = item.accountNumber
                                succeededRes = R.string.pay_activity_paid_in_from_card
                                succeededUnknownRes = R.string.pay_activity_paid_in_from_unknown_card
                                failedRes = R.string.pay_activity_pay_in_from_card_failed
                                failedUnknownRes = R.string.pay_activity_pay_in_from_unknown_source_failed
                            } else {
                                accountLabel = item.accountName
                                succeededRes = R.string.pay_activity_paid_out_to_bank_account
                                succeededUnknownRes = R.string.pay_activity_paid_out_to_unknown_bank
                                failedRes = R.string.pay_activity_paid_out_to_bank_account_failed
                                failedUnknownRes = R.string.pay_activity_paid_out_to_unknown_bank_failed
                            }
                            // item.fee holds a TransferStatus here. Only SUCCEEDED gets the
                            // success wording, and any other value is shown with the failure
                            // wording.
                            if (item.fee == TransferStatus.SUCCEEDED) {
                                val builder: CharSequence = if (accountLabel != null) {
                                    val spannable = SpannableStringBuilder(context.getString(succeededRes, accountLabel))
                                    AppHelper.applyBoldIgnoreCase(spannable, accountLabel)
                                    spannable
                                } else {
                                    context.getString(succeededUnknownRes)
                                }
                                tvReason.text = builder
                            } else {
                                var builder: SpannableStringBuilder = if (accountLabel != null) {
                                    SpannableStringBuilder(context.getString(failedRes, accountLabel))
                                } else {
                                    SpannableStringBuilder(context.getString(failedUnknownRes))
                                }
                                // Notes, when present, are appended after a single space and
                                // styled in italics.
                                if (item.notes != null) {
                                    builder = builder.append(" ").append(item.notes, StyleSpan(Typeface.ITALIC), 17)
                                }
                                if (accountLabel != null) {
                                    // The account label is bolded after the notes are appended, on
                                    // the final text.
                                    AppHelper.applyBoldIgnoreCase(builder, accountLabel)
                                }
                                tvReason.text = builder
                            }
                            // Pay-ins and pay-outs always show the neutral colour, whether or not
                            // they succeeded.
                            amountColor = neutralColor
                        }
                        else -> {
                            // Other transaction kinds only set the neutral colour. The name and
                            // reason texts are not set in this branch.
                            amountColor = neutralColor
                        }
                    }
                    tvValue.setTextColor(amountColor)
                    // status and createdAt must be non-null here, or binding throws a
                    // NullPointerException.
                    tvValue.text = ModelConverters.formatCurrency(item.amount, item.status!!)
                    tvDate.text = RelativeTimeFormatter.formatRelativeTime(context, item.createdAt!!)
                    // Status display and click handling are handed to the listener, with the
                    // item's fee value and the whole item.
                    listener.bindStatus(context, tvStatus, item.fee)
                    listener.bindClick(paymentView, item)
                    return
                }
            }
            // Reached only when no section's item range covers the position.
            throw IllegalStateException("Unknown pay activity")
        } else if (holder is HeaderViewHolder) {
            // A header binds only at a section's exact startIndex and shows that section's date.
            // Any other position throws.
            val header = holder.itemView.findViewById<TextView>(R.id.tv_ipah_title)
            for (section in sections) {
                if (position == section.startIndex) {
                    header.text = dateFormatter.format(section.date)
                    return
                }
            }
            throw IllegalStateException("Unknown section")
        }
    }

    /**
     * Type 1 inflates the header layout and type 2 the payment row layout, matching
     * getItemViewType. attachToRoot is false, so the RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result: RecyclerView.ViewHolder
        when (viewType) {
            1 -> result = HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pay_activity_header, parent, false))
            2 -> result = PaymentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pay_activity, parent, false))
            else -> throw IllegalArgumentException("Unknown view type")
        }
        return result
    }

    /**
     * Both holder classes only mark the row kind for the type checks in onBindViewHolder. A null
     * view throws at construction.
     */
    private class PaymentViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    private class HeaderViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    /**
     * Orders items newest first by passing the dates to compareValues in swapped order. A null
     * item throws.
     */
    private class ItemDateComparator : Comparator<PaymentAccountItem> {

        override fun compare(o1: PaymentAccountItem?, o2: PaymentAccountItem?): Int {
            val d1 = o1!!.createdAt
            val d2 = o2!!.createdAt
            return compareValues(d2, d1)
        }
    }
}
