/*
 * Forwards each CalendarState to the activity's setupView, falling back to ColorPalette.DEFAULT
 * and an empty title; a null state throws NullPointerException.
 */
package app.calendar

import androidx.lifecycle.Observer
import app.category.ColorPalette
import com.cydador.android.features.calendar.CydadorCalendarActivity
import com.cydador.android.features.calendar.CydadorCalendarViewModel.CalendarState

class CalendarMessageObserver(
        private val activity: CydadorCalendarActivity,
): Observer<CalendarState> {
	override fun onChanged(state: CalendarState?) {
		activity.setupView(state!!.content ?: ColorPalette.DEFAULT, state.title.orEmpty())
	}
}
