package app.changes.switchmaps

import android.content.Context
import api.ItemApi
import app.text.Span
import app.text.SpanPair
import app.tracking.om.createTrackingCallback
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.network.api.GPHApiClient
import io.reactivex.Single

/**
 * The GIF search client: asks Giphy, with the project's key, for a page (size GIFs from position
 * page) of a search or of trending. Each GIF comes as its original (first) and its fixed-width
 * rendition (second), each a Span of URL, width and height.
 */
class AppClockImpl(val context: Context, projectId: String?) : ItemApi {

    private val client = GPHApiClient(projectId.orEmpty())

    override fun getItemsPage(query: String, page: Int?, size: Int?): cx.v_2<List<SpanPair>> =
        request { client.search(query, size, page, it) }

    override fun getItemsRange(min: Int?, max: Int?): cx.v_2<List<SpanPair>> =
        request { client.trending(max, min, it) }

    private fun request(call: (k5.a_2<m5.c_2>) -> Unit): cx.v_2<List<SpanPair>> = cx.v_2.of(Single.create { emitter ->
        call(createTrackingCallback(object : k5.a_2<m5.c_2> {
            override fun a(result: m5.c_2?, e: Throwable?) {
                if (e != null) emitter.tryOnError(e)
                else emitter.onSuccess(result?.data.orEmpty().mapNotNull { it.toSpanPair() })
            }
        }, null))
    })

    private fun Media.toSpanPair(): SpanPair? {
        val original = images.original ?: return null
        val preview = images.fixedWidth ?: original
        return SpanPair(original.toSpan() ?: return null, preview.toSpan() ?: return null)
    }

    private fun Media.Image.toSpan() = gifUrl?.let { Span(it, width, height) }
}
