/*
 * Checks that the signed-in user, her groups and posts held on the backend are synced into the
 * local database and read back through the app's repositories. Each test starts the backend and
 * signs "bea" up and in through the app's Dagger component, whose members give the APIs and
 * repositories used. A test writes on the backend, calls a fetch or sync, then reads local
 * storage; a sync must finish (await) before the read, or the read would not see it. Groups and
 * posts are also checked across a second sync, after a group is left or a post is added.
 */
package app.sync

import app.api.CydadorCatalogApi
import app.component.DaggerAppComponent
import app.cydador.sync.CydadorRepository
import app.event.ConfigSnapshot
import app.event.ItemType
import app.model14.Visibility
import app.models2.CommunityRequest
import app.network.Accounts
import app.network.await
import app.post2.QueryParams
import app.ui3.Swatch
import app.user.UserRepositoryImpl
import backend.BackendServer
import com.cydador.android.CydadorApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppRunner

/** The user, groups and posts the replacement holds are synced into the database and read back through the repositories. */
@RunWith(AppRunner::class)
class SyncTest {

    /**
     * Taken from the running application, so the tests use the same objects the app does.
     */
    private lateinit var component: DaggerAppComponent

    @Before
    fun signIn() {
        BackendServer.start()
        component = (RuntimeEnvironment.getApplication() as CydadorApplication).component() as DaggerAppComponent
        Accounts.signUpAndIn(component, "bea")
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    private fun createGroup(name: String, title: String) {
        // Creates a group straight through the catalog API, so it exists on the backend before any
        // sync.
        val created = component.mediaRetrofit().create(CydadorCatalogApi::class.java)
                .createCydador(CommunityRequest(name, title, null, true, Visibility.PUBLIC, Swatch.RED, 0)).await()
        // 201 means the backend created the group; anything else fails the test here.
        assertEquals(201, created.code())
    }

    @Test
    fun userSyncsIntoTheDatabase() {
        val users = component.questionRepository as UserRepositoryImpl
        // fetchUser fills the database; observeUser then reads the stored user.
        users.fetchUser().await()
        assertEquals("bea@example.org", users.observeUser().firstOrError().await().email)
    }

    @Test
    fun groupsSyncIntoTheDatabase() {
        createGroup("knitting", "Knitting")
        createGroup("rowing", "Rowing")
        // The group repository is reached through the component's database member, cast as it
        // stands.
        val groups = component.database as CydadorRepository
        // getStorageList syncs the groups; listAllStorage reads what was stored.
        groups.getStorageList().await()
        assertEquals(setOf("Knitting", "Rowing"), groups.listAllStorage().await().map { it.title }.toSet())
        // A group left is dropped at the next sync.
        component.connectivityMonitor.removeContent("rowing").await()
        groups.getStorageList().await()
        // After the second sync only Knitting is left, compared as a list.
        assertEquals(listOf("Knitting"), groups.listAllStorage().await().map { it.title })
    }

    @Test
    fun postsSyncIntoTheDatabase() {
        createGroup("knitting", "Knitting")
        (component.database as CydadorRepository).getStorageList().await()
        // Posts are created, synced and queried through the component's userRepository.
        val posts = component.userRepository
        fun post(title: String) = posts.createPost("knitting", ConfigSnapshot(title, "Bring some", ItemType.BASIC, true, true,
                false, null, null, null, null, null, null, null, null, null, null, null), null).await()
        // With every filter null, the query returns all stored posts of knitting.
        fun stored() = posts.queryLocalPosts("knitting", null, null, null, null, null, null, null, null, null).await()
                .map { it.subtitle }.toSet() // a domain post keeps its id as title and its title as subtitle

        post("Wool swap")
        // The sync stores the post just created on the backend.
        posts.syncFeed(QueryParams("knitting"), true).await()
        assertEquals(setOf("Wool swap"), stored())
        // The next sync asks for what changed since the last one and keeps what it had.
        post("Needle swap")
        posts.syncFeed(QueryParams("knitting"), true).await()
        // The second sync adds Needle swap and still holds Wool swap.
        assertEquals(setOf("Wool swap", "Needle swap"), stored())
    }
}
