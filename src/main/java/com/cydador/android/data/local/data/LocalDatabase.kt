/*
 * Declares the main local store as an abstract type that combines the base class f_2 with the
 * ClearableDatabase contract and exposes one abstract accessor for each DAO. Callers get a DAO
 * through its accessor and run their queries on it. A concrete subclass supplies the DAO
 * instances. Clearing goes through clearTables, which passes the work to the inherited e() and
 * adds no handling of its own.
 */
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
 * Each accessor is named after the DAO type it returns, as LocalDatabase_Impl and its callers
 * call them.
 */
abstract class LocalDatabase : f_2(), ClearableDatabase {

	/**
	 * Each accessor is abstract, and this class declares no fields of its own.
	 */
	abstract fun noteDao(): NoteDao

	abstract fun configurationDao(): ConfigurationDao

	abstract fun exploreDao(): ExploreDao

	abstract fun walletDao(): WalletDao

	abstract fun userDao(): UserDao

	abstract fun menuDao(): MenuDao

	abstract fun transactionDao(): TransactionDao

	abstract fun bankAccountDao(): BankAccountDao

	abstract fun homefeedDao(): HomefeedDao

	abstract fun paymentAccountDao(): PaymentAccountDao

	abstract fun paymentRequestDao(): PaymentRequestDao

	abstract fun cydadorDao(): CydadorDao

	abstract fun chatPersonaDao(): ChatPersonaDao

	abstract fun personaDao(): PersonaDao

	abstract fun cydadorPostsControlDao(): CydadorPostsControlDao

	abstract fun richTagDao(): RichTagDao

	abstract fun postDao(): PostDao

	abstract fun chatDao(): ChatDao

	abstract fun notificationDao(): NotificationDao

	abstract fun activityDao(): ActivityDao

	abstract fun paymentDao(): PaymentDao

	/**
	 * Unlike HistoryDatabase.clearTables, this catches no exception, so any failure from e()
	 * reaches the caller.
	 */
	override fun clearTables() {
		e()
	}

}
