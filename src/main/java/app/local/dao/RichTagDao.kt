/*
 * Declares rich tag storage and applies a diff through insert, update and delete in that order.
 */
package app.local.dao

import com.cydador.android.data.local.data.model.LocalClientSettingsRichTag

abstract class RichTagDao {
    abstract fun insert(tags: MutableList<LocalClientSettingsRichTag>)
    abstract fun getAll(): MutableList<LocalClientSettingsRichTag>
    abstract fun update(tags: MutableList<LocalClientSettingsRichTag>)
    abstract fun delete(tags: MutableList<LocalClientSettingsRichTag>)
    open fun applyRichTagChanges(
        created: MutableList<LocalClientSettingsRichTag>,
        changed: MutableList<LocalClientSettingsRichTag>,
        deleted: MutableList<LocalClientSettingsRichTag>
    ) {
        // Unlike the other DAOs' change methods, there is no isNotEmpty check, so each call runs
        // even with an empty list.
        insert(created)
        update(changed)
        delete(deleted)
    }
}
