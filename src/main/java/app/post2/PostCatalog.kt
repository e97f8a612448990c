package app.post2

import api.CalendarApi2
import app.event.ConfigSnapshot
import app.event.Event as Post
import app.event.Attachment
import app.event.VideoItem
import io.reactivex.Single

class PostCatalog(val repository: CalendarApi2, source: Int) {
    /** The post API, under the name the previous orders read it by. */
    val api: CalendarApi2 get() = repository

    /**
     * Arguments are reordered for the repository: c and a come before list.
     */
    fun listPosts(s: String, list: List<String>?, w: Attachment?, s1: String?, c: ConfigSnapshot, a: Post.MemberRole?): Single<VideoItem> =
        repository.createPost(s, c, a, list, w, s1)
}
