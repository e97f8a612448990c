package app.activity

import app.local.dao.ActivityDao
import com.cydador.android.data.local.data.model.LocalActivity

/**
 * The local store of user activities that UserActivitiesRepository syncs into: it reads the stored
 * rows, carries their local-only state over to a fetched copy and writes the changes.
 */
class PostActionsConverter(private val activityDao: ActivityDao) {

    fun getStoredActivities(): List<LocalActivity> = activityDao.getAll()

    // modified is stamped locally, so the fetched copy takes the stored one before they are compared.
    fun mergeLocalState(received: LocalActivity?, stored: LocalActivity?) {
        if (received != null && stored != null) received.modified = stored.modified
    }

    fun saveActivities(newActivities: List<LocalActivity>, updatedActivities: List<LocalActivity>) =
        activityDao.applyChanges(newActivities.toMutableList(), updatedActivities.toMutableList())
}
