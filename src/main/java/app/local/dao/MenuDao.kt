/*
 * Reads and writes menus. syncMenus applies delete, then update, then insert inside one
 * transaction, so observers see the three steps as a single change.
 */
package app.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.cydador.android.data.local.data.model.menu.LocalMenu
import cx.g_2
import cx.v_2

@Dao
abstract class MenuDao {
    @Query("SELECT * FROM local_menu")
    abstract fun getAllMenus(): List<LocalMenu>

    @Query("SELECT menu.* FROM menu WHERE id = :id")
    abstract fun observeMenu(id: String): g_2<LocalMenu>

    @Query("SELECT menu.* FROM menu WHERE id = :id")
    abstract fun getMenu(id: String): v_2<LocalMenu>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMenus(menus: List<LocalMenu>)

    @Delete
    abstract fun deleteMenus(menus: List<LocalMenu>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateMenus(menus: List<LocalMenu>)

    @Transaction
    open fun syncMenus(
        deleteData: List<LocalMenu>,
        updateData: List<LocalMenu>,
        insertData: List<LocalMenu>,
    ) {
        // Because of this order, a menu present in both deleteData and insertData ends up stored.
        // An update for a row not yet stored matches nothing, because @Update only touches
        // existing primary keys.
        deleteMenus(deleteData)

        updateMenus(updateData)

        insertMenus(insertData)
    }
}
