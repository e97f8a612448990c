/*
 * Builds a new regions-only autocomplete request for the stored query on each call, stamped with
 * the client's single session token, so all requests built from one client share it.
 */
package app.picker

import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import java.util.concurrent.Callable

class AutocompleteRequestFactory(private val client: PlacesSearchClient, private val query: String) :
        Callable<Any> {
    override fun call(): Any = FindAutocompletePredictionsRequest.builder()
            .setTypeFilter(TypeFilter.REGIONS)
            .setSessionToken(client.sessionToken)
            .setQuery(query)
            .build()
}
