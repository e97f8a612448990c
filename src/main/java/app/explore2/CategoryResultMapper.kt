package app.explore2

import app.talveren.Grouping
import app.util.sort.sortedCaseInsensitive
import app.mapper.toStringList
import org.json.JSONObject
import user.UserProfile

/**
 * Lists the categories named in the user profile first, followed by the remaining categories.
 */
internal class CategoryResultMapper(private val categories: List<ExploreViewModel.FilterKey>) : ix.h_2<UserProfile, ExploreViewModel.ExploreEvent> {

    override fun apply(userProfile: UserProfile): ExploreViewModel.ExploreEvent {
        // Missing extra data or a missing cydadorCategories array yields no tags, so every category
        // lands in the remaining part.
        val tags: Iterable<String> = userProfile
                .extraData
                ?.let { JSONObject(it) }
                ?.optJSONArray("cydadorCategories")
                ?.toStringList() ?: emptyList()
        val names = ArrayList<String?>()
        val remainingCategories = ArrayList(categories)
        // Each tag matches at most one category by id, and unknown tags are skipped. Example: tags
        // [b, x] over ids a, b, c give names [B] and remaining [A, C].
        for (tag in tags) {
            for (category in categories) {
                if (category.id == tag) {
                    names.add(category.name)
                    remainingCategories.remove(category)
                    break
                }
            }
        }
        val sortedNames = names.sortedCaseInsensitive { it }.toMutableList()
        val groupings = remainingCategories.sortedCaseInsensitive(CategoryNameSelector)
                .map { Grouping(name = it.name) }.toMutableList()
        // Profile categories come first, each part sorted separately: B, A, C.
        groupings.addAll(0, sortedNames.map { Grouping(name = it) })
        return ExploreViewModel.ExploreEvent.Content(groupings)
    }
}
