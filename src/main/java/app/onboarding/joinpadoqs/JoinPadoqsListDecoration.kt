package app.onboarding.joinpadoqs

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/** Separates the rows of the join-padoqs list with the platform's list divider. */
internal object JoinPadoqsListDecoration {
    @JvmStatic
    fun decorate(list: RecyclerView) {
        list.addItemDecoration(DividerItemDecoration(list.context, DividerItemDecoration.VERTICAL))
    }
}
