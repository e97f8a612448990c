package app.posts

import io.reactivex.functions.Function
import requests.ShortLinkBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * The short link of a successful reply. A failed reply, or one without a link, raises HttpException.
 */
object ShortLinkMapper : Function<Response<ShortLinkBody>, String> {
    override fun apply(response: Response<ShortLinkBody>): String {
        if (response.isSuccessful) {
            val link = response.body()?.shortLink
            if (link != null) {
                return link
            }
        }
        throw HttpException(response)
    }
}
