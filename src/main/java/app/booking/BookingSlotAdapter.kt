/*
 * Shows a day's booking slots in a RecyclerView and, for each slot, picks a book action, a cancel
 * action or a booked-by label, reporting taps through the three callbacks given at construction.
 * Callers fill slots directly, and markSlotBooked updates one entry in place.
 * BookingSlotDiffCallback matches items by start and compares their contents with data class
 * equality. Stable ids and the diff both key on start, so starts need to be unique within slots.
 */
package app.booking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.ui2.show
import com.vitastudent.my.R
import de.hdodenhof.circleimageview.CircleImageView
import ui.clicks.setDebouncedClickListener
import m00.J
import m00.S
import m00.X
import m00.Y

class BookingSlotAdapter(
  val onSlotClick: (BookingSlot) -> Unit,
  val onCancelClick: (BookingSlot) -> Unit,
  val onParticipantsClick: (List<BookingSlot.BookedUser>) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  var slots: MutableList<BookingSlot> = ArrayList()
  /**
   * Built once and reused for both the start and end labels in every bind.
   */
  val timeFormat = org.threeten.bp.format.b_2().h("HH:mm").q()

  init {
    setHasStableIds(true)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    BookingSlotViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_booking_slot, parent, false))

  override fun getItemCount(): Int = this.slots.size

  /**
   * Derived from start alone, matching the diff callback's identity check; two slots with the same
   * start would share an id.
   */
  override fun getItemId(position: Int): Long = slots[position].start.J(m00.n_2.n)

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val slotViewHolder = holder as BookingSlotViewHolder
    val slot = slots[position]
    // now is read once per bind, so slotBook reflects the moment the row was bound and changes
    // only when the row is bound again.
    val now = org.threeten.bp.LocalDateTime.now()
    val colorGrey = b0.b_2.b(holder.itemView.context, R.color.booking_grey)

    // The slot can still be acted on until it has ended
    val slotBook = !(!now.Y(slot.start) &&
      !(now == slot.start) &&
      !(now.X(slot.start) && (now.Y(slot.end) || now == slot.end)))

    holder.itemView.findViewById<TextView>(R.id.tv_ibs_start).setText(slot.start.S(timeFormat))
    holder.itemView.findViewById<TextView>(R.id.tv_ibs_end).setText(slot.end.S(timeFormat))
    // Rows are recycled, so the booked group and the row click are reset on every bind before the
    // status branch turns on what it needs.
    holder.itemView.findViewById<Group>(R.id.group_booked).setVisibility(View.GONE)
    holder.itemView.setOnClickListener(null)
    holder.itemView.isClickable = false

    // Any status other than AVAILABLE takes the booked branch.
    when (slot.status) {
      SlotStatus.AVAILABLE -> {
        val colorAvailable = b0.b_2.b(holder.itemView.context, R.color.booking_available)
        holder.itemView.findViewById<TextView>(R.id.tv_ibs_status).setText(
          holder.itemView.context.getString(R.string.feature_maintenance_booking_available),
        )
        holder.itemView.findViewById<Button>(R.id.b_ibs_state_button).setText(
          holder.itemView.context.getString(R.string.feature_maintenance_booking_book_action),
        )
        holder.itemView.findViewById<Button>(R.id.b_ibs_state_button).setTextColor(colorAvailable)
        holder.itemView.findViewById<TextView>(R.id.tv_ibs_status).show()
        // Outside the bookable window the status text stays but turns grey, and the book button is
        // hidden.
        if (slotBook) {
          holder.itemView.findViewById<TextView>(R.id.tv_ibs_status).setTextColor(colorAvailable)
          holder.itemView.findViewById<Button>(R.id.b_ibs_state_button).setDebouncedClickListener {
            // The slot is looked up by the holder's position at click time, not the bound one, so
            // the callback gets whatever item sits in that row when tapped.
            onSlotClick(slots[holder.adapterPosition])
          }
          holder.itemView.findViewById<Button>(R.id.b_ibs_state_button).show()
        } else {
          holder.itemView.findViewById<Button>(R.id.b_ibs_state_button).setVisibility(View.GONE)
          holder.itemView.findViewById<TextView>(R.id.tv_ibs_status).setTextColor(colorGrey)
        }
      }
      else -> {
        val colorUnavailable = b0.b_2.b(holder.itemView.context, R.color.booking_unavailable)
        holder.itemView.findViewById<TextView>(R.id.tv_ibs_status).setText(
          holder.itemView.context.getString(R.string.feature_maintenance_booking_unavailable),
        )
        holder.itemView.findViewById<TextView>(R.id.tv_ibs_status).setTextColor(colorUnavailable)
        // cancellable comes from the mapper as canCancel or own booking; without it no button is
        // shown at all.
        if (slot.cancellable) {
          holder.itemView.findViewById<Button>(R.id.b_ibs_state_button).setText(
            holder.itemView.context.getString(R.string.feature_maintenance_booking_cancel_action),
          )
          holder.itemView.findViewById<Button>(R.id.b_ibs_state_button).setTextColor(colorUnavailable)
          holder.itemView.findViewById<TextView>(R.id.tv_ibs_status).show()
          // The cancel button also needs a note on the slot; otherwise it is hidden and the status
          // turns grey.
          if (slotBook && slots[holder.adapterPosition].note != null) {
            holder.itemView.findViewById<Button>(R.id.b_ibs_state_button).setDebouncedClickListener {
              onCancelClick(slots[holder.adapterPosition])
            }
            holder.itemView.findViewById<Button>(R.id.b_ibs_state_button).show()
          } else {
            holder.itemView.findViewById<Button>(R.id.b_ibs_state_button).setVisibility(View.GONE)
            holder.itemView.findViewById<TextView>(R.id.tv_ibs_status).setTextColor(colorGrey)
          }
        } else {
          holder.itemView.findViewById<Button>(R.id.b_ibs_state_button).setVisibility(View.GONE)
          holder.itemView.findViewById<TextView>(R.id.tv_ibs_status).show()
        }

        // With participants, the status text gives way to the first participant's avatar and name.
        if (slot.participants.isNotEmpty()) {
          val firstParticipant = slot.participants.first()
          holder.itemView.findViewById<TextView>(R.id.tv_ibs_status).setVisibility(View.GONE)

          ue.s0_2.n(holder.itemView)
            .y(firstParticipant.avatarUrl)
            .u(R.drawable.ic_profile_placeholder)
            .N(holder.itemView.findViewById<CircleImageView>(R.id.iv_ibs_booked_avatar))

          // Uses displayName and falls back to fullName; with three participants the label reads
          // "<name> + 2", the count being size minus one.
          holder.itemView.findViewById<TextView>(R.id.tv_ibs_booked_name).setText(
            if (slot.participants.size > 1) {
              "${firstParticipant.displayName ?: firstParticipant.fullName} + ${slot.participants.size - 1}"
            } else {
              firstParticipant.displayName ?: firstParticipant.fullName
            },
          )

          holder.itemView.findViewById<Group>(R.id.group_booked).show()
          // Only rows with more than one participant get a row click that passes the full list.
          if (slot.participants.size > 1) {
            holder.itemView.setDebouncedClickListener {
              onParticipantsClick(slot.participants)
            }
          }
        }
      }
    }
  }

  inner class BookingSlotViewHolder(view: View) : RecyclerView.ViewHolder(view)

  /**
   * Replaces the entry whose start matches slot with a BOOKED copy and rebinds that row, taking
   * participants from the given slot; does nothing when no entry matches.
   */
  fun markSlotBooked(slot: BookingSlot, cancellable: Boolean = true) {
    val slotIdx = slots.indexOfFirst { it.start == slot.start }
    if (slotIdx > -1) {
      this.slots[slotIdx] = slot.copy(
        status = SlotStatus.BOOKED,
        cancellable = cancellable,
        participants = slot.participants,
      )
      notifyItemChanged(slotIdx)
    }
  }

  /**
   * b compares starts only, while a compares whole slots with data class equality, so a status
   * change counts as a content change of the same item.
   */
  class BookingSlotDiffCallback(
    val oldSlots: List<BookingSlot>,
    val newSlots: List<BookingSlot>,
  ) : androidx.recyclerview.widget.i_2.b_2() {
    override fun e(): Int = oldSlots.size

    override fun d(): Int = newSlots.size

    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean =
      oldSlots[oldItemPosition].start == newSlots[newItemPosition].start

    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean =
      oldSlots[oldItemPosition] == newSlots[newItemPosition]
  }
}
