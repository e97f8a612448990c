package app.explore2

import org.junit.Assert.assertEquals
import org.junit.Test
import user.UserProfile

/** Explore's category order: the categories named in the user's profile first, then the rest, each part by name. */
class CategoryResultMapperTest {

    private val categories = listOf(ExploreViewModel.FilterKey("a", "alpha"), ExploreViewModel.FilterKey("b", "Beta"),
            ExploreViewModel.FilterKey("c", "charlie"))

    private fun order(extraData: String?) =
        (CategoryResultMapper(categories).apply(UserProfile("ann", email = null, firstName = null, birthDate = null,
                extraData = extraData)) as ExploreViewModel.ExploreEvent.Content).groups.map { it.name }

    @Test
    fun profileCategoriesComeFirstAndUnknownOnesAreSkipped() {
        // Tags [c, x, a] over ids a, b, c give [alpha, charlie] first, then [Beta].
        assertEquals(listOf("alpha", "charlie", "Beta"), order("""{"cydadorCategories": ["c", "x", "a"]}"""))
        // Without extra data every category is in the rest, by name whatever its case.
        assertEquals(listOf("alpha", "Beta", "charlie"), order(null))
    }
}
