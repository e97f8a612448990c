/*
 * Logs a tag deletion failure and passes it to the view model's logger, then posts a TagDeleted
 * event carrying that tag's hashtag.
 */
package hashtag

import logging.Logger

class TagDeleteErrorHandler(
    private val viewModel: PersonaTagsViewModel,
    private val tag: HashtagItem
): (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Logger.i(it, "Unable to delete tag")
        viewModel.logger.handle(it)

        viewModel.tagEvents.postValue(
            PersonaTagsViewModel.TagEvent.TagDeleted(
                tag.model.hashtag
            )
        )
    }
}
