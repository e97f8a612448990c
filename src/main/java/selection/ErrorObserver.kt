/*
 * Watches a nullable error value and does nothing for null. For a non-null error it shows an alert
 * with the retrieval error text, white on error red, and then resets the swipe refresh layout.
 */
package selection

import alert.Alert
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionFragment
import com.vitastudent.my.R

/**
 * Shows a retrieval error message when an error is emitted and re-enables the refresh layout.
 */
internal class ErrorObserver(
    private val fragment: CydadorSelectionFragment,
) : Observer<Throwable?> {

    override fun onChanged(error: Throwable?) {
        if (error != null) {
            // The alert needs a context and is skipped without one, but the refresh layout reset
            // below still runs.
            fragment.context?.let { ctx ->
                val builder = Alert.Builder(ctx)
                builder.text = fragment.getString(R.string.core_error_cydador_selection_retrieval,
                    fragment.getString(R.string.community_noun_plural))
                builder.backgroundColor = ContextCompat.getColor(ctx, R.color.error_red)
                builder.textColor = ContextCompat.getColor(ctx, R.color.white)
                builder.show()
            }
            // ViewStateObserver disables the refresh layout for every state it renders, so
            // enabling it here lets the list be pulled to refresh after a failure.
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_psa_refresh).isRefreshing = false
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srl_psa_refresh).isEnabled = true
        }
    }
}
