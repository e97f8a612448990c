package repository

import api.CalendarApi2
import api.ContentApi

/**
 * The post repository the post details screen builds its use cases from (AppComponent.postRepository()):
 * the posts API (CalendarApi2, what PostRepositoryImpl implements) and the padoq content API that the
 * same use cases read, as one. Of hands each call on to the component's own two services.
 */
interface PostRepository : CalendarApi2, ContentApi {
    class Of(posts: CalendarApi2, content: ContentApi) : PostRepository, CalendarApi2 by posts, ContentApi by content
}
