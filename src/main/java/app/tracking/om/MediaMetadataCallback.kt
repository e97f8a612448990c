/*
 * Tags each media in a response with tracking keys in its userDictionary, starts an ad session for
 * media carrying a tracking id, and then hands the response and error to the delegate. Tagging
 * must run first, because describe() and the "tom" check read the keys it writes. Sessions are
 * built later on the main dispatcher, so the delegate may see the response before they exist.
 */
package app.tracking.om

import android.util.Log
import com.giphy.sdk.core.models.Media
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class MediaMetadataCallback(
    private val trackingSource: f5.c_2?,
    private val trackImpression: Boolean,
    private val trackInteraction: Boolean,
    private val trackOm: Boolean,
    private val delegate: ErrorForwarder
) : k5.a_2<m5.c_2> {
    override fun a(data: m5.c_2?, e: Throwable?) {
        val response = data
        // Tags each media with the response id, tracking source, flags and its position.
        if (response?.data != null && response.meta != null) {
            response.data!!.forEachIndexed { index, media: Media ->
                val responseId: String? = response.meta!!.responseId
                val userDictionary = media.userDictionary ?: HashMap()
                media.userDictionary = userDictionary
                if (responseId != null) {
                    userDictionary["rk"] = responseId
                }
                trackingSource?.also { userDictionary["etk"] = it.ordinal.toString() }
                if (trackImpression) userDictionary["iek"] = "true"
                if (trackInteraction) userDictionary["itk"] = "true"
                if (trackOm) {
                    userDictionary["tom"] = "true"
                }
                // Position across pages: offset 20 and index 3 store "23"; without pagination the
                // index alone is used.
                userDictionary["pk"] = ((response.pagination?.offset ?: 0) + index).toString()
            }
        }

        // Media with a tracking id get an ad session unless "tom" is set to false.
        if (response != null) {
            response.data?.also { mediaList: List<Media> ->
                mediaList.filter { !it.bottleData?.tid.isNullOrEmpty() }
                    .forEach { media: Media ->
                        if (media.userDictionary?.get("tom")?.toBoolean() != false) {
                            Log.d("f", "[OM] createAdSession ${media.describe()}")
                            GlobalScope.launch(Dispatchers.Main) {
                                media.createAdSession()
                            }
                        }
                    }
            }
        }

        delegate(response, e)
    }
}
