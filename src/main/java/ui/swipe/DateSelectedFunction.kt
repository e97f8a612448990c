/*
 * Passes each LocalDate to the selection's dateSelected handler and does nothing while that
 * handler is null.
 */
package ui.swipe

import com.cydador.android.core.ui.recyclerview.HorizontalDateSelection
import org.threeten.bp.LocalDate

internal class DateSelectedFunction(val selection: HorizontalDateSelection): Function1<LocalDate, Unit> {
    override fun invoke(date: LocalDate) {
        selection.dateSelected?.invoke(date)
    }
}
