/*
 * Declares the history store with accessors for search history and recent items, and clears its
 * tables through the inherited e() while ignoring any SQLCipher SQLiteException.
 */
package com.cydador.android.data.local.data.history

import database.ClearableHistory
import app.history.RecentItemsRepository
import app.history.ViewState
import k1.f_2
import net.sqlcipher.database.SQLiteException

abstract class HistoryDatabase : f_2(), ClearableHistory {

	abstract fun searchHistoryDao(): RecentItemsRepository
	abstract fun recentItemDao(): ViewState

	override fun clearTables() {
		try {
			e()
		} catch (exception: SQLiteException) {
			// Failures while clearing the tables are ignored.
		}
	}

}
