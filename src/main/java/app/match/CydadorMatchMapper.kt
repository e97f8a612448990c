/*
 * Converts a batch of events into the Loaded posts state, with one MatchData per event in input
 * order. Plain fields are copied straight from each event. The bio is read from JSON metadata held
 * in imageUrl, and attachment data is gathered through Mappers. Bad metadata is logged rather than
 * thrown, so one malformed event cannot fail the whole stream.
 */
package app.match

import app.event.Event
import app.cards.draft.JsonStringExtractor
import app.mapper.Mappers
import model.parcel.ValueRange
import app.feed.VideoIdentifier
import app.logging.Logger
import io.reactivex.functions.Function
import org.json.JSONException
import org.json.JSONObject

object CydadorMatchMapper : Function<List<Event>, MatchesViewModel.MatchPostsState.Loaded> {

    override fun apply(t: List<Event>): MatchesViewModel.MatchPostsState.Loaded {
        val codePosts = mutableListOf<MatchData>()
        // One extractor is built per call and reused for every event in the list.
        val fileTypeExtractor = JsonStringExtractor("originCydadorTitle")
        t.forEach {
            // Extract original Cydador title from event metadata
            val originCydadorTitle = if (it.imageUrl != null) {
                // Metadata that is not valid JSON is logged and yields a null cydadorTitle instead
                // of failing the stream.
                try {
                    fileTypeExtractor(JSONObject(it.imageUrl))
                }
                catch (e: JSONException) {
                    Logger.w("Failed to get \"originCydadorTitle\" from metadata: ${it.imageUrl}\n\tCause: $e")
                    null
                }
            }
            else {
                null
            }
            // The avatar is set only when Mappers.getCloudflareVideo returns a value. Each
            // supported image file becomes an exclusive ValueRange, using 0 for a missing
            // reference or bound; for example, a file with no reference gives 0 to 0.
            codePosts.add(
                MatchData(
                    matchId = it.title,
                    userId = it.sortOrder,
                    displayName = it.code,
                    bio = originCydadorTitle,
                    interests = it.flags,
                    location = it.notes,
                    avatar = Mappers.getCloudflareVideo(it)?.let(VideoIdentifier::AttachmentIdentifier),
                    photos = Mappers.getImageAttachments(it),
                    videos = Mappers.getSupportedImageFiles(it).map { f ->
                        ValueRange(label = f.name, minValue = f.reference?.start ?: 0, maxValue = f.reference?.end ?: 0, exclusive = true)
                    }
                )
            )
        }
        return MatchesViewModel.MatchPostsState.Loaded(codePosts)
    }

}
