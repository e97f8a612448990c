/*
 * Robolectric tests that write through the app's Dagger component and read the result back. A user
 * row must equal itself after the insert, and again after mapping to the domain profile and back.
 * A menu must appear in the full list after insert and leave it after delete. The recent-items
 * store must list rowing before chess after three timed updates, with knitting absent.
 */
package app.database

import app.component.DaggerAppComponent
import app.network.await
import io.reactivex.Completable
import io.reactivex.Single
import com.cydador.android.CydadorApplication
import com.cydador.android.data.local.data.model.LocalCoordinates
import com.cydador.android.data.local.data.model.LocalUser
import com.cydador.android.data.local.data.model.menu.LocalMenu
import com.cydador.android.data.local.data.model.toLocalUser
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import user.Gender
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppRunner

/** What is written through the component's DAOs reads back from cydador.db and history.db. */
@RunWith(AppRunner::class)
class DaoRoundTripTest {

    /**
     * A getter, not a stored field, so each access asks the running application for its component.
     * The cast to DaggerAppComponent gives the tests its DAO providers and session store.
     */
    private val component
        get() = (RuntimeEnvironment.getApplication() as CydadorApplication).component() as DaggerAppComponent

    @Test
    fun userRoundTripsThroughCydadorDb() {
        val user = LocalUser("ann@example.org", "", Gender.FEMALE, "ann", "Lee", "Ann", true, Date(946_684_800_000),
                listOf("crafts", "music"), "Leeds", LocalCoordinates(53.8, -1.55), null, listOf("knitting"), 1,
                setOf("CREATE_PADOQ"), null, "menu-1", "{\"a\":\"b\"}", "{}", Date(1_000))
        // The insert runs in a Completable that is awaited before the read, so the read comes
        // after the write.
        Completable.fromAction { component.userDaoProvider.get().insertUser(user) }.await()
        // firstOrError takes the stream's first emission and fails if the stream completes empty.
        val read = component.userDaoProvider.get().getUser().firstOrError().await()
        assertEquals(user, read)
        // the profile it maps to keeps her privileges and accepted terms, and maps back to the same row
        assertEquals(user, read.mapToDomain().toLocalUser())
    }

    @Test
    fun menusAreInsertedAndDeletedThroughTheMenuDao() {
        val menus = component.menuDaoProvider.get()
        val menu = LocalMenu("menu-round-trip", false, 1, "Home", 2, 3, emptyList(), null, null, 4, null)
        Completable.fromAction { menus.insertMenus(listOf(menu)) }.await()
        assertTrue(menu.id in Single.fromCallable { menus.getAllMenus() }.await().map { it.id })
        Completable.fromAction { menus.deleteMenus(listOf(menu)) }.await()
        assertFalse(menu.id in Single.fromCallable { menus.getAllMenus() }.await().map { it.id })
    }

    @Test
    fun recentItemsKeepTheNewestInHistoryDb() {
        val recent = component.sessionStore
        recent.updateInventory("knitting", 5, 3).await()
        // The pauses space the three updates apart in time before the newest-first order is
        // checked.
        Thread.sleep(5)
        recent.updateInventory("chess", 5, 3).await()
        Thread.sleep(5)
        recent.updateInventory("rowing", 2, 3).await()
        assertEquals(listOf("rowing", "chess"), recent.getInventory(3).firstOrError().await().map { it.name })
    }
}
