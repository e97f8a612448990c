package app.posts

import app.event.Event
import app.event.ItemType
import app.membership2.Role
import app.model14.Position
import app.post2.QueryParams
import app.component.DaggerAppComponent
import com.cydador.android.CydadorApplication
import filters.TagFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppRunner

/** The in-memory filter, pager and user stamp that stored and cached post lists pass through. */
@RunWith(AppRunner::class)
class PostQueryFilterTest {

    /** The app's own loader, as its component builds it. */
    private val loader get() = ((RuntimeEnvironment.getApplication() as CydadorApplication).component() as DaggerAppComponent)
            .postListLoaderProvider.get()

    private fun post(id: String, author: String? = null, type: ItemType = ItemType.BASIC, flags: Set<String> = emptySet(),
                     roles: Set<Role>? = null, metadata: String? = null) =
        Event(title = id, notes = null, visibility = type, guestsAllowed = false, waitlisted = false, slots = null,
                archived = false, deleted = false, contactEmail = author, flags = flags, attendees = roles, imageUrl = metadata)

    @Suppress("UNCHECKED_CAST")
    private fun filter(posts: List<Event>, statuses: Set<String>? = null, type: ItemType? = null, page: Position? = null,
                       tags: List<TagFilter>? = null, ids: Set<String>? = null) =
        PostQueryFilter<Any, Any>(QueryFlowFactory<Any, Any>(loader, QueryParams("me"), statuses, type, page, null, tags,
                ids, null, null, null)).apply(posts) as List<Event>

    private fun List<Event>.ids() = map { it.title }

    @Test
    fun postsMeetEveryCriterionAndAPostWithoutAuthorFailsAnIdsFilter() {
        val posts = listOf(post("a", "u1"), post("b"), post("c", "u1", ItemType.EVENT), post("d", "u2"))
        assertEquals(listOf("a", "c"), filter(posts, statuses = setOf("a", "b", "c"), ids = setOf("u1")).ids())
        assertEquals(listOf("a"), filter(posts, type = ItemType.BASIC, ids = setOf("u1")).ids())
        // An empty tags list matches every post; the returned posts carry the user's id.
        val all = filter(posts, tags = emptyList())
        assertEquals(listOf("a", "b", "c", "d"), all.ids())
        assertEquals(listOf("me", "me", "me", "me"), all.map { it.code })
    }

    @Test
    fun tagFiltersCheckFlagsRolesAndPrice() {
        val posts = listOf(
                post("flagged", flags = setOf("urgent")),
                post("admins", roles = setOf(Role.ADMIN), metadata = """{"price": 12}"""),
                post("members", roles = setOf(Role.MEMBER), metadata = """{"price": "twelve"}"""),
                post("guests", roles = setOf(Role.GUEST), metadata = "not json"))
        assertEquals(listOf("flagged"), filter(posts, tags = listOf(TagFilter.Flag.Cancelled("urgent"))).ids())
        assertEquals(listOf("flagged"), filter(posts, tags = listOf(TagFilter.Flag.Pattern(setOf("late", "urgent")))).ids())
        assertEquals(listOf("members"), filter(posts, tags = listOf(TagFilter.RoleFilter.TextContent("member"))).ids())
        // At least a member: admins and members, not guests or a post without roles.
        assertEquals(listOf("admins", "members"), filter(posts, tags = listOf(TagFilter.RoleFilter.AtLeast("member"))).ids())
        // Only a readable integer price can match; a text price or bad JSON never does.
        assertEquals(listOf("admins"), filter(posts, tags = listOf(TagFilter.Price(0..100))).ids())
        // An unknown role fails the whole list rather than skipping the post.
        assertThrows(IllegalArgumentException::class.java) {
            filter(posts, tags = listOf(TagFilter.RoleFilter.AtLeast("owner")))
        }
    }

    @Test
    fun pagesSliceTheFilteredList() {
        val posts = (0 until 25).map { post("p$it") }
        // Index 2 and size 10 give subList(20, min(30, 25)).
        assertEquals((20 until 25).map { "p$it" }, filter(posts, page = Position(2, 10)).ids())
        // A null or 0 index is the first page.
        assertEquals((0 until 10).map { "p$it" }, filter(posts, page = Position(null, 10)).ids())
        assertEquals((0 until 10).map { "p$it" }, filter(posts, page = Position(0, 10)).ids())
        // A page past the last one is empty.
        assertEquals(emptyList<String>(), filter(posts, page = Position(3, 10)).ids())
    }
}
