/*
 * Shows bookings in a RecyclerView grouped by date, newest first, with a header row above each
 * group. setItems rebuilds the list of Section objects, each holding its date, its bookings and
 * the adapter position of its header. The position logic in getItemCount, getItemViewType and
 * onBindViewHolder all reads these offsets. Payment rows show the booking's value in the palette's
 * colour and a summary of member replies, and clicks reach onRequestClick through
 * RequestClickListener.
 */
package paymentrequests2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.booking2.Booking
import app.calendar.toLocalDateTime
import app.category.ColorPalette
import app.model3.Choice
import com.google.android.material.datepicker.f_2
import com.vitastudent.my.R
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import qy.q0

internal class PaymentRequestAdapter(val onRequestClick: (Booking) -> Unit) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * One date group. Equality and hash include offset, so sections with the same date and bookings
   * but different positions are unequal.
   */
  class Section(
    val date: LocalDate,
    val items: List<Booking>,
    // Adapter position of this section's header
    var offset: Int = 0
  ) {
    override fun equals(other: Any?) =
      when {
        this === other -> true
        other !is Section -> false
        date != other.date -> false
        items != other.items -> false
        offset != other.offset -> false
        else -> true
      }

    override fun hashCode(): Int {
      var result = date.hashCode()
      result = 31 * result + items.hashCode()
      result = 31 * result + offset
      return result
    }

    override fun toString() = "\u2588\u2588"
  }

  private val dateFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")
  private val sections = mutableListOf<Section>()
  private var status = ColorPalette.DEFAULT

  /**
   * Each section takes one header row plus one row per booking; sections of 2 and 3 bookings give
   * 5 + 2 = 7 rows.
   */
  override fun getItemCount(): Int = sections.fold(0) { acc, section -> acc + section.items.size } + sections.size

  /**
   * With offsets 0 and 3 for sections of 2 and 3 bookings, positions 0 and 3 are headers and 1–2
   * and 4–6 are payments. A position that no section claims falls back to the header type.
   */
  override fun getItemViewType(position: Int): Int {
    for (section in sections)
      when {
        position == section.offset -> return VIEW_TYPE_HEADER
        section.offset > position -> continue
        section.offset + section.items.size < position -> continue
        else -> return VIEW_TYPE_PAYMENT
      }
    return VIEW_TYPE_HEADER
  }

  /**
   * Bookings are sorted by check-in, latest first, then grouped by toLocalDateTime of their
   * check-in, keeping first-seen order. Each new section's offset is the previous offset plus its
   * booking count plus one for its header. A null palette keeps the current colour, and a booking
   * with a null checkIn throws a NullPointerException.
   */
  fun setItems(items: List<Booking>, palette: ColorPalette?) {
    status = palette ?: status
    sections.clear()
    for ((key, value) in items.sortedWith(RequestDateComparator()).groupBy { it.checkIn!!.toLocalDateTime() }) {
      val section = Section(key, value)
      if (sections.size > 0) section.offset = sections.last().let { it.offset + it.items.size + 1 }
      sections.add(section)
      if (sections.size > 1) sections.sortWith(SectionComparator())
      notifyDataSetChanged()
    }
    notifyDataSetChanged()
  }

  /**
   * The colour comes from the palette saved by setItems, so all payment rows share it.
   */
  private fun bindPaymentValue(holder: PaidViewHolder, amount: Double?, symbol: String?) {
    val colorStatus = ContextCompat.getColor(holder.itemView.context, status.colorRes())
    holder.itemView.findViewById<TextView>(R.id.tv_iprp_value).apply {
      text = context.getString(R.string.cydador_wallet_payment_requests_value_format, symbol, amount)
      setTextColor(colorStatus)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is PaidViewHolder -> {
        // Finds the section whose bookings span this position. The index is position minus offset
        // minus one, so position 4 in the section at offset 3 binds its first booking.
        for (section in sections)
          when {
            section.offset + 1 > position -> continue
            section.offset + section.items.size + 1 < position -> continue
            else -> {
              val payment = section.items[position - section.offset - 1]
              holder.itemView.setOnClickListener(RequestClickListener(this, payment))
              with(holder.itemView) {
                findViewById<TextView>(R.id.tv_iprp_name).text = payment.hotelId
                // Price takes precedence and details is the fallback. With neither, the value text
                // is cleared.
                val price = payment.price
                if (price != null)
                  bindPaymentValue(holder, price.amount, price.currency?.getSymbol())
                else {
                  val priceDetails = payment.details
                  if (priceDetails != null)
                    bindPaymentValue(holder, priceDetails.price, priceDetails.currency?.getSymbol())
                  else
                    findViewById<TextView>(R.id.tv_iprp_value).text = ""
                }
                // Duplicates by memberId are dropped before the type filter, so only each member's
                // first entry counts, and only if it is a PaidReply. A null surcharges list counts
                // as no replies.
                val surcharges = payment.surcharges
                  ?.q0()
                  ?.distinctBy { it.memberId() }
                  ?.filterIsInstance<Choice.PaidReply>() ?: emptyList()

                with(context) {
                  val countPaid = surcharges.count { it.paid }
                  val countDecline = surcharges.size - countPaid
                  // With 2 paid and 1 declined, both plurals are joined by a comma. With only
                  // declines, the declined plural is shown; with only payments, the text is empty.
                  val activity =
                    when {
                      countPaid == 0 && countDecline == 0 -> getString(R.string.cydador_wallet_payment_requests_no_one_reply)
                      countPaid != 0 && countDecline != 0 ->
                        "${resources.getQuantityString(R.plurals.member_have_paid, countPaid, countPaid)}, " +
                            resources.getQuantityString(
                              R.plurals.member_have_declined,
                              countDecline,
                              countDecline
                            )
                      countDecline != 0 ->
                        resources.getQuantityString(R.plurals.member_have_declined, countDecline, countDecline)
                      else -> ""
                    }
                  findViewById<TextView>(R.id.tv_iprp_payments_left).text = activity
                }
              }
              return
            }
          }
        throw IllegalStateException("Unknown pay activity")
      }
      is HeaderViewHolder -> {
        // The section whose offset equals the position supplies the date, shown as day, full month
        // name and four-digit year.
        holder.itemView.findViewById<TextView>(R.id.tv_iprh_title).apply {
          for (section in sections)
            if (position == section.offset) {
              text = dateFormatter.format(section.date)
              return
            }
          throw IllegalStateException("Unknown section")
        }
      }
      else -> {}
    }
  }

  /**
   * Swapping the arguments to compareValues puts the latest check-in first. Both arguments are
   * cast, so any other type throws a ClassCastException.
   */
  class RequestDateComparator : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int = compareValues((o2 as Booking).checkIn, (o1 as Booking).checkIn)
  }

  private class SectionComparator : java.util.Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int = compareValues((o2 as Section).date, (o1 as Section).date)
  }

  class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

  class PaidViewHolder(view: View) : RecyclerView.ViewHolder(view)

  /**
   * Builds the holder for each type returned by getItemViewType; an unknown type throws.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    when (viewType) {
      VIEW_TYPE_HEADER -> HeaderViewHolder(f_2.a(parent, R.layout.item_payment_request_header, parent, false))
      VIEW_TYPE_PAYMENT -> PaidViewHolder(f_2.a(parent, R.layout.item_payment_request_paid, parent, false))
      else -> throw IllegalArgumentException("Unknown view type")
    }

  companion object {
    private const val VIEW_TYPE_HEADER = 1
    private const val VIEW_TYPE_PAYMENT = 2
  }
}
