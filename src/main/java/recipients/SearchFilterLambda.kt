/*
 * Filters the persona list for the typed text by calling the adapter filter's performFiltering and
 * passing its result straight to publishResults on the calling thread.
 */
package recipients

import com.cydador.android.ui.createpost.recipients.CreatePostRecipientsActivity

class SearchFilterLambda(private val activity: CreatePostRecipientsActivity) : Function1<CharSequence, Unit> {
    override fun invoke(charSequence: CharSequence) {
        val filter = activity.personaListAdapter.z.n
        filter.publishResults(charSequence, filter.performFiltering(charSequence))
    }
}
