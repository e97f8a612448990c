/*
 * Callable that brings stored menus in line with an API response in a single syncMenus call.
 * Response menus whose id is already stored are updates, response menus that are not stored are
 * inserts, and stored menus missing from the response are deletes. It returns the response menus
 * as domain items, and a null menu list deletes every stored menu.
 */
package app.data.settings

import app.local.dao.MenuDao
import app.maintenance.model.ContentItem
import com.cydador.android.data.api.responses.menu.ApiMenu
import com.cydador.android.data.api.responses.menu.ApiMenuResponse
import com.cydador.android.data.local.data.model.menu.toLocal
import java.util.concurrent.Callable

internal class MenuSyncTask(private val menuDao: MenuDao, private val apiResponse: ApiMenuResponse) : Callable<List<ContentItem>> {
    override fun call(): List<ContentItem> {
        val localMenus = menuDao.getAllMenus()

        // Menus from the response that are already stored locally
        val sameApiMenus: List<ApiMenu> = apiResponse.menus.orEmpty().filter { apiMenu ->
            localMenus.any { it.id == apiMenu.id }
        }

        // minus compares whole objects with equals, not ids.
        val toInsert: List<ApiMenu> = apiResponse.menus.orEmpty() - sameApiMenus.toSet()
        val toUpdate: List<ApiMenu> = apiResponse.menus.orEmpty() - toInsert
        // Example: stored ids 1 and 2, response ids 2 and 3. Then same is [2], insert is [3],
        // update is [2], and stored menu 1 is deleted.
        val toDelete = localMenus.filter { localMenu -> toUpdate.none { it.id == localMenu.id } }

        menuDao.syncMenus(toDelete,
                sameApiMenus.map(ApiMenu::toLocal), toInsert.map(ApiMenu::toLocal))

        // union builds a set, so equal menus are returned once: the updated ones first, then the
        // inserted ones.
        return (sameApiMenus union toInsert).map(ApiMenu::toDomain)
    }
}
