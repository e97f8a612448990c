package ui.swipe

import com.cydador.android.core.ui.recyclerview.HorizontalDateSelection
import m00.e_2

internal class DateSelectedFunction(val selection: HorizontalDateSelection): Function1<e_2, Unit> {
    override fun invoke(date: e_2) {
        // Nothing happens when the selection has no dateSelected callback set.
        selection.dateSelected?.invoke(date)
    }
}
