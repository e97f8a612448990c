package app.mapper

import app.booking2.PollPost
import app.booking2.Request
import app.calendar.ModelConverters
import app.event.ConfigSnapshot

/**
 * The draft of a Request, mapped as the composer maps its posts: the rich tags go as the post's tags
 * (keys), the caption as its sub type (note), the images as its attachments.
 */
fun Request.toPoll(): ConfigSnapshot = ModelConverters.toPoll(
    PollPost(
        type = PollPost.PostType.valueOf(type.name), body = text, pinned = pinned, tags = tags, audiences = null,
        attachments = images, question = poll
    )
).copy(keys = richTags, flags = sharing, note = caption)
