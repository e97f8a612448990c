/*
 * Gives the name of the first address component listing the query among its types, else null.
 */
package app.picker

import com.google.android.libraries.places.api.model.AddressComponents

class AddressComponentLookup(private val components: AddressComponents?) :
        (String) -> String? {
    override fun invoke(query: String): String? {
        return components?.asList()?.firstOrNull { it.types.contains(query) }?.name
    }
}
