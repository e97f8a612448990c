/*
 * Ignores the item it receives and reloads post counts for its fixed tag list.
 */
package hashtag

class ReloadTagsCallback(
    private val viewModel: PersonaTagsViewModel,
    private val tags: MutableList<HashtagItem>
): (HashtagItem?) -> Unit {
    override fun invoke(item: HashtagItem?) {
        viewModel.loadTags(tags)
    }
}
