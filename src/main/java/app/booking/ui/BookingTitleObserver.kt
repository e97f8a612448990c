/*
 * Observer that, on each value, casts it to BookingItem, puts its text in the activity's title
 * view and moves the activity's pager to index 1.
 */
package app.booking.ui

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.booking.selection.BookingItem
import com.cydador.android.features.maintenance.actions.booking.BookingActivity
import com.vitastudent.my.R

internal class BookingTitleObserver<T>(
    private val tabhost: BookingActivity
) : Observer<T> {

    override fun onChanged(bookingFor: T) {
        // A value that is not a BookingItem throws ClassCastException here, before either view is
        // touched.
        bookingFor as BookingItem

        tabhost.findViewById<AppCompatTextView>(R.id.tv_ab_title).run {
            text = bookingFor.text
        }

        tabhost.findViewById<ViewPager2>(R.id.vp_ab_pager).run {
            currentItem = 1
        }
    }

}
