/*
 * Publishes submitted search queries to the view model's message.
 */
package app.cydador.navigation

import com.cydador.android.core.ui.views.searchwidget.SearchWidget
import com.cydador.android.ui.cydador.view.CydadorViewActivity

internal class SearchQueryListener(private val activity: CydadorViewActivity): SearchWidget.SearchWidgetListener {

    override fun onSearch(query: String, isExpanded: Boolean, submitted: Boolean) {

        // Queries typed without submitting are dropped, and isExpanded is never read.
        if (submitted) {

            activity.viewModel.mutableMessage.value = query
        }
    }
}
