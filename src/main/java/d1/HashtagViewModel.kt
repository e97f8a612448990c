package d1

import api.CalendarApi2
import app.avatar.AvatarRepository
import app.posts2.HashtagPostsUseCase

/**
 * What the filtered post list reads a hashtag's (and a subcategory's) posts through: the padoq's
 * stored posts searched by tag, the calendar API they are mapped with and the settings they are
 * shown under.
 */
class HashtagViewModel(
    val postsUseCase: HashtagPostsUseCase,
    val calendarApi: CalendarApi2,
    val avatarRepository: AvatarRepository
)
