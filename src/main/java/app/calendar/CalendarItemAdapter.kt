/*
 * Shows calendar events and reminders as RecyclerView rows of two kinds. getItemViewType maps
 * events to 0 and reminders to 1, onCreateViewHolder inflates the layout for that number, and
 * onBindViewHolder casts the holder back to the matching class and fills its views. These three
 * must stay in agreement: a new item type needs a case in each, or it throws
 * IllegalArgumentException. Click handling, colours and text come from the constructor's
 * dispatcher, palette and callback.
 */
package app.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.billing.ActionDispatcher
import app.calendar.items.CalendarEventItem
import app.calendar.items.CalendarItem
import app.calendar.items.CalendarItem.CalendarItemPart
import app.calendar.items.CalendarReminderItem
import app.calendar.items.CalendarSpanEventItem
import app.category.ColorPalette
import app.mapper.nullIfBlank
import app.ui2.setVisible
import com.cydador.android.core.ui.views.DateImageView
import com.vitastudent.my.R
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import ui.clicks.setDebouncedClickListener

class CalendarItemAdapter(
    val resources: ActionDispatcher,
    val colorProvider: ColorPalette,
    val onItemClick: (CalendarItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row positions index straight into this list, and click handlers read it again when a click
     * happens.
     */
    val items: MutableList<CalendarItem> = mutableListOf()

    /**
     * Formats reminder due times, e.g. "05 Mar 14:30"; the month abbreviation follows the default
     * locale.
     */
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM HH:mm")

    override fun getItemCount() = items.size

    /**
     * CalendarSpanEventItem values also land on 0, because the mapper stores them as
     * CalendarEventItem.
     */
    override fun getItemViewType(position: Int) = when (val item = items[position]) {
        is CalendarEventItem -> 0
        is CalendarReminderItem -> 1
        else -> throw IllegalArgumentException("Unsure how to handle ICalComponent of type ${item.javaClass}")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is CalendarEventItem -> {
                holder as EventViewHolder
                // The item is looked up from the holder's adapterPosition when the click happens,
                // not captured at bind time, so the callback gets whatever item the row holds at
                // that moment.
                holder.itemView.setDebouncedClickListener(null) { onItemClick(items[holder.adapterPosition]) }
                val view = item

                holder.titleView.text = view.location
                // The date badge is taken from recurrenceRule, the item's day.
                holder.dateView.date = view.recurrenceRule.toSystemDateDefault()
                holder.dateView.backgroundColorRes = colorProvider.colorRes()
                // Text depends on the item's part. A Start span item shows its start time, cut to
                // minutes, and its formatted end. A plain Start item is all-day. End shows
                // endTime, and Span shows both ends of the span.
                holder.durationView.text = when (item.part) {
                    CalendarItemPart.Start ->
                        when (item) {
                            is CalendarSpanEventItem -> resources.context.getString(
                                R.string.feature_calendar_period_span,
                                item.spanStart.toLocalTime().truncatedTo(ChronoUnit.MINUTES),
                                item.spanEnd.format(resources.localeDateFormatter)
                            )
                            else -> resources.context.getString(R.string.feature_calendar_period_all_day)
                        }
                    // endTime must be non-null here, or the !! throws NullPointerException.
                    CalendarItemPart.End ->
                        resources.context.getString(
                            R.string.feature_calendar_period_ends,
                            item.endTime!!.truncatedTo(ChronoUnit.MINUTES)
                        )
                    // Span parts must be CalendarSpanEventItem instances, or this cast throws
                    // ClassCastException.
                    CalendarItemPart.Span -> {
                        view as CalendarSpanEventItem
                        resources.context.getString(
                            R.string.feature_calendar_period_span,
                            view.spanStart.format(resources.localeDateFormatter),
                            view.spanEnd.format(resources.localeDateFormatter)
                        )
                    }
                    else -> throw IllegalArgumentException("Unknown event type: $item")
                }
                // Only Accepted and Declined set the status text and colour.
                when (view.attendee) {
                    CalendarEventItem.AttendeeResponse.Accepted -> {
                        holder.statusView.text = holder.itemView.context.getString(R.string.feature_calendar_event_accepted)
                        holder.statusView.setTextColor(
                            ContextCompat.getColor(holder.itemView.context, R.color.feature_calendar_event_accepted)
                        )
                    }
                    CalendarEventItem.AttendeeResponse.Declined -> {
                        holder.statusView.text = holder.itemView.context.getString(R.string.feature_calendar_event_declined)
                        holder.statusView.setTextColor(
                            ContextCompat.getColor(holder.itemView.context, R.color.feature_calendar_event_accepted)
                        )
                    }
                    else -> {}
                }
                // The status view is hidden just for NeedsAction responses.
                holder.statusView.setVisible(view.attendee != CalendarEventItem.AttendeeResponse.NeedsAction)
            }
            is CalendarReminderItem -> {
                holder as ReminderViewHolder
                holder.itemView.setDebouncedClickListener(null) { onItemClick(items[holder.adapterPosition]) }
                val view = item

                // The title falls back to calendarId when location is blank.
                holder.titleView.text = view.location.nullIfBlank() ?: view.calendarId

                // calendarId goes in the description only when it isn't already the title, so it
                // never shows twice.
                if (view.location.isBlank()) {
                    holder.descriptionView.visibility = View.GONE
                } else {
                    holder.descriptionView.text = view.calendarId
                    holder.descriptionView.visibility = View.VISIBLE
                }
                // For example, an alarm at 14:30 on 5 March shows as "05 Mar 14:30".
                holder.dueView.text = dateFormatter.format(view.alarmTime)
                holder.dateView.date = view.alarmTime.toDate()
                holder.dateView.backgroundColorRes = colorProvider.colorRes()
            }
            else -> throw IllegalArgumentException("Unsure how to handle ICalComponent of type ${item.javaClass}")
        }
    }

    /**
     * viewType is the 0 or 1 from getItemViewType; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = with(LayoutInflater.from(parent.context)) {
        when (viewType) {
            0 -> EventViewHolder(inflate(R.layout.item_calendar_event, parent, false))
            1 -> ReminderViewHolder(inflate(R.layout.item_calendar_reminder, parent, false))
            else -> throw IllegalArgumentException("Unsure how to handle view type $viewType")
        }
    }

    /**
     * Child views are looked up once when the holder is created, so binding does not repeat
     * findViewById.
     */
    inner class EventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView = itemView.findViewById<AppCompatTextView>(R.id.tv_ice_title)
        val dateView = itemView.findViewById<DateImageView>(R.id.div_ice_date)
        val durationView = itemView.findViewById<AppCompatTextView>(R.id.tv_ice_duration)
        val statusView = itemView.findViewById<AppCompatTextView>(R.id.tv_ice_status)
    }

    inner class ReminderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView = itemView.findViewById<AppCompatTextView>(R.id.tv_icr_title)
        val descriptionView = itemView.findViewById<AppCompatTextView>(R.id.tv_icr_description)
        val dueView = itemView.findViewById<AppCompatTextView>(R.id.tv_icr_due)
        val dateView = itemView.findViewById<DateImageView>(R.id.div_icr_date)
    }

}
