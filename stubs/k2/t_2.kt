package k2

import androidx.sqlite.db.SupportSQLiteQuery
import androidx.work.impl.model.WorkSpec
import java.util.concurrent.Callable

// Stands in for a query callable of WorkManager's WorkSpecDao_Impl under its shrunken name: runs the
// given query, whose first column is the work spec id, and reads those specs' WorkInfo rows (with
// tags and progress) through the served DAO.
class t_2(private val dao: u_2, private val query: SupportSQLiteQuery) : Callable<List<WorkSpec.WorkInfoPojo>> {

    override fun call(): List<WorkSpec.WorkInfoPojo> {
        val ids = ArrayList<String>()
        dao.a.db.query(query).use { cursor ->
            while (cursor.moveToNext()) ids.add(cursor.getString(0))
        }
        return dao.getWorkStatusPojoForIds(ids)
    }
}
