/*
 * Picks the entry with the largest likelihood from a FindCurrentPlaceResponse in one pass, or null
 * when the list is empty.
 */
package app.picker

import com.google.android.libraries.places.api.model.PlaceLikelihood
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse
import ix.h_2

object MostLikelyPlaceSelector : h_2<Any, PlaceLikelihood?> {
    override fun apply(t: Any): PlaceLikelihood? {
        var highest: PlaceLikelihood? = null
        (t as FindCurrentPlaceResponse).placeLikelihoods.iterator().run {
            if (!hasNext()) {
                return null
            } else {
                var maxLikelihood: Double? = null
                highest = next()
                maxLikelihood = highest!!.likelihood
                while (hasNext()) {
                    val it = next()
                    val likelihood = it.likelihood
                    // Strict comparison keeps the earliest of equal values: likelihoods 0.2, 0.7,
                    // 0.7 select the entry at index 1.
                    if (maxLikelihood!!.compareTo(likelihood) < 0) {
                        highest = it
                        maxLikelihood = likelihood
                    }
                }
            }
        }
        return highest
    }
}
