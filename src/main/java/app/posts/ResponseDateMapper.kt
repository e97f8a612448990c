/*
 * Turns a fetched posts page into a SyncResult. The result holds the response's Date header
 * converted to a date, the page's retrieval value and the body's posts.
 */
package app.posts

import app.booking2.toDate
import datetime.Timestamp
import ix.h_2
import org.threeten.bp.format.a_2
import retrofit2.HttpException

object ResponseDateMapper : h_2<Any, Any> {
    override fun apply(t: Any): Any {
        val postsPage = t as PostRepositoryImpl.PostsPage
        // A failing status throws HttpException before the header or body is read.
        if (!postsPage.response.isSuccessful) throw HttpException(postsPage.response)
        val header = postsPage.response.headers().get("Date")
        val timestamp = Timestamp.parse(header, a_2.l)
        val date = timestamp.toDate()
        return PostRepositoryImpl.SyncResult(date, postsPage.retrieval, postsPage.response.body()!!.posts)
    }
}
