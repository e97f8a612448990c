package k2

import androidx.work.impl.model.WorkSpecDao

// Stands in for WorkManager's generated WorkSpecDao_Impl under its shrunken name: a is the work
// database it reads; every DAO call hands on to the served work-runtime's DAO.
class u_2(val a: c2.n_2.Database) : WorkSpecDao by a.db.workSpecDao()
