// Stand-in for the Giphy list-of-media response: data, meta.responseId, pagination.offset.
package m5

import com.giphy.sdk.core.models.Media

class c_2(var data: List<Media>?, var meta: Meta?, var pagination: Pagination?) {
    class Meta(val responseId: String?)

    class Pagination(val offset: Int)
}
