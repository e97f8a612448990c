package com.cydador.android.data.local.data

import app.local.dao.ActivityDao
import app.local.dao.BankAccountDao
import app.local.dao.ChatDao
import app.local.dao.ChatPersonaDao
import app.local.dao.ConfigurationDao
import app.local.dao.ExploreDao
import app.local.dao.HomefeedDao
import app.local.dao.MenuDao
import app.local.dao.NoteDao
import app.local.dao.NotificationDao
import app.local.dao.CydadorDao
import app.local.dao.CydadorPostsControlDao
import app.local.dao.PaymentAccountDao
import app.local.dao.PaymentDao
import app.local.dao.PaymentRequestDao
import app.local.dao.PersonaDao
import app.local.dao.PostDao
import app.local.dao.RichTagDao
import app.local.dao.TransactionDao
import app.local.dao.UserDao
import app.local.dao.WalletDao
import database.ClearableDatabase
import k1.f_2

/**
 * Each accessor should be picked by its return type, not its name; for example, userDao() returns
 * NoteDao and postDao() returns ChatDao.
 */
abstract class LocalDatabase : f_2(), ClearableDatabase {

	abstract fun userDao(): NoteDao

	abstract fun noticeDao(): ConfigurationDao

	abstract fun paymentDao(): ExploreDao

	abstract fun jobDao(): WalletDao

	abstract fun inboxDao(): UserDao

	abstract fun tokenDao(): MenuDao

	abstract fun homeDao(): TransactionDao

	abstract fun draftDao(): BankAccountDao

	abstract fun reactionDao(): HomefeedDao

	abstract fun feedDao(): PaymentAccountDao

	abstract fun followDao(): PaymentRequestDao

	abstract fun accountDao(): CydadorDao

	abstract fun profileDao(): ChatPersonaDao

	abstract fun tagDao(): PersonaDao

	abstract fun settingsDao(): CydadorPostsControlDao

	abstract fun messageDao(): RichTagDao

	abstract fun groupDao(): PostDao

	abstract fun postDao(): ChatDao

	abstract fun activityDao(): NotificationDao

	abstract fun mediaDao(): ActivityDao

	abstract fun attachmentDao(): PaymentDao

	/**
	 * No exception is caught here, so any failure from e() reaches the caller.
	 * HistoryDatabase.clearTables instead swallows SQLiteException.
	 */
	override fun clearTables() {
		e()
	}

}
