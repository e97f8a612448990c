/*
 * A horizontal RecyclerView that shows one cell per day from startDate through endDate and
 * highlights one selected day. Taps on a cell and calls to selectDate move the highlight the same
 * way: they compute the old selection's position as its day offset from startDate, replace
 * selectedDate, then rebind the old and new positions. A tap reports the new date through
 * dateSelected, while selectDate does not call it and scrolls to the new day instead. Positions
 * are day offsets, so every selected date must fall inside the adapter's range.
 */
package com.cydador.android.core.ui.recyclerview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.clicks.setDebouncedClickListener
import com.vitastudent.my.R
import app.recycler.SpacingDecoration
import app.calendar.AppHelpers
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit
import app.category.ColorPalette

class HorizontalDateSelection(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs, 0) {

    /**
     * The lambda reads dateSelected each time it runs, so a callback assigned after construction
     * is still used.
     */
    private val adapter = DateAdapter { dateSelected?.invoke(it) }
    var dateSelected: ((LocalDate) -> Unit)? = null

    /**
     * Reads through getAdapter(), so it reflects whatever DateAdapter is attached, not only the
     * private field.
     */
    val selectedDate: LocalDate
        get() = (getAdapter() as DateAdapter).selectedDate

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(SpacingDecoration(left = R.dimen.horizontal_date_spacing, right = R.dimen.horizontal_date_spacing))
        setAdapter(adapter)
    }

    fun selectDate(date: LocalDate) {
        with(adapter) {
            // The old position has to be taken before selectedDate changes; with startDate March 1
            // and selection March 3 it is 2.
            val diff = startDate.until(selectedDate, ChronoUnit.DAYS).toInt()
            selectedDate = date
            notifyItemChanged(diff)
            // The new day's offset is both the cell to redraw and the scroll target.
            startDate.until(date, ChronoUnit.DAYS).toInt().let { position ->
                notifyItemChanged(position)
                scrollToPosition(position)
            }
        }
    }

    inner class DateAdapter(
        internal val onDateSelected: (LocalDate) -> Unit,
    ) : RecyclerView.Adapter<DateAdapter.DateViewHolder>() {

        /**
         * startDate and endDate both begin as today, so the list has one item until a caller
         * widens the range.
         */
        var selectedDate: LocalDate = LocalDate.now()
        var startDate = selectedDate
        var endDate = selectedDate

        @ColorRes
        internal var colorOverride: Int? = null
        
        internal var colorTheme: ColorPalette = ColorPalette.DEFAULT

        /**
         * The range is inclusive: March 1 to March 7 gives 6 days between them plus 1, for 7
         * items.
         */
        override fun getItemCount(): Int = startDate.until(endDate, ChronoUnit.DAYS).toInt() + 1

        override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
            val date = startDate.plusDays(position.toLong())

            // The listener is replaced on every bind and reads holder.adapterPosition when
            // clicked, not the bound position.
            holder.itemView.setDebouncedClickListener {
                val diff = startDate.until(selectedDate, ChronoUnit.DAYS).toInt()
                val newSelectedDate = startDate.plusDays(holder.adapterPosition.toLong())
                // The callback runs before selectedDate is updated, so during the call the adapter
                // still reports the previous selection.
                onDateSelected.invoke(newSelectedDate)
                selectedDate = newSelectedDate
                notifyItemChanged(diff)
                notifyItemChanged(holder.adapterPosition)
            }

            holder.itemView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_ihd_date).text = date.dayOfMonth.toString()
            holder.itemView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_ihd_month).text =
                date.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())

            // The selected day gets a theme-tinted background with white text; every other day
            // gets a white background and colored text.
            if (date == selectedDate) {
                AppHelpers.tintDrawableRes(holder.itemView.findViewById<android.widget.LinearLayout>(R.id.ll_ihd_container).background, holder.itemView.context, colorTheme.colorRes())
                holder.itemView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_ihd_date).setTextColor(Color.WHITE)
                holder.itemView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_ihd_month).setTextColor(Color.WHITE)
            } else {
                AppHelpers.tintDrawableRes(holder.itemView.findViewById<android.widget.LinearLayout>(R.id.ll_ihd_container).background, holder.itemView.context, R.color.white)
                // colorOverride, when set, wins over the theme color for unselected text.
                val colorResolved  = colorOverride?.let { ContextCompat.getColor(holder.itemView.context, it) } ?:  ContextCompat.getColor(holder.itemView.context, colorTheme.colorRes())
                holder.itemView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_ihd_date).setTextColor(colorResolved)
                holder.itemView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_ihd_month).setTextColor(colorResolved)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder =
            DateViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_date, parent, false)
            )

        inner class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
