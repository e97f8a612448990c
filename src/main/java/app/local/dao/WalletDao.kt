/*
 * Returns wallets for the current user, found by matching cydador_user to the uid stored in the
 * user table; observeWalletById is the one read not tied to that user. Writes are vararg insert,
 * update and delete calls, which syncWallets combines in one transaction, skipping each empty
 * list.
 */
package app.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.cydador.android.data.local.data.model.payments.LocalCurrencyWallet
import com.cydador.android.data.local.data.model.payments.LocalWallet
import cx.g_2
import cx.k_2
import cx.v_2

@Dao
abstract class WalletDao {
    /**
     * When the user table is empty, the subquery is NULL and no wallet matches. If the user has
     * several wallets, this single-object form yields only the first row.
     */
    @Query("SELECT * FROM wallet WHERE cydador_user = (SELECT uid FROM user)")
    abstract fun observeWallet(): g_2<LocalWallet>

    @Query("SELECT * FROM wallet WHERE cydador_user = (SELECT uid FROM user)")
    abstract fun observeWallets(): g_2<List<LocalWallet>>

    @Query("SELECT * FROM wallet WHERE cydador_user = (SELECT uid FROM user)")
    abstract fun getWallets(): v_2<List<LocalWallet>>

    @Query("SELECT id, currency_code, currency_symbol, user_balance, balance.budget_value, balance.total_value, balance.available_value, balance.base_currency_code, type, active FROM wallet WHERE cydador_user = (SELECT uid FROM user)")
    abstract fun getWallet(): LocalWallet?

    @Query("SELECT id, currency_code, currency_symbol, user_balance, balance.budget_value, balance.total_value, balance.available_value, balance.base_currency_code, type, active FROM wallet WHERE cydador_user = (SELECT uid FROM user)")
    abstract fun getWalletMaybe(): k_2<LocalWallet>

    @Query("SELECT id, currency_code, currency_symbol, user_balance, balance.budget_value, balance.total_value, balance.available_value, type, active, cydador_user FROM wallet WHERE cydador_user = (SELECT uid FROM user)")
    abstract fun observeCurrencyWallet(): g_2<LocalCurrencyWallet>

    /**
     * The filter is on id only, so this returns a wallet whatever its owner.
     */
    @Query("SELECT * FROM wallet WHERE id = :id")
    abstract fun observeWalletById(id: String): g_2<LocalWallet>

    @Query("SELECT * FROM wallet WHERE cydador_user = (SELECT uid FROM user)")
    abstract fun getWalletsForUser(currencyCode: String): v_2<List<LocalWallet>>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateWallets(vararg wallet: LocalWallet)

    @Delete
    abstract fun deleteWallets(vararg wallets: LocalWallet)

    /**
     * REPLACE overwrites a wallet with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertWallets(vararg wallets: LocalWallet)

    /**
     * The order is insert, update, delete, so a wallet in both insertData and deleteData is gone
     * at the end. Each list is spread into its vararg call.
     */
    @Transaction
    open fun syncWallets(
        insertData: List<LocalWallet>,
        updateData: List<LocalWallet>,
        deleteData: List<LocalWallet>,
    ) {
        if (insertData.isNotEmpty()) {
            insertWallets(*insertData.toTypedArray())
        }

        if (updateData.isNotEmpty()) {
            updateWallets(*updateData.toTypedArray())
        }

        if (deleteData.isNotEmpty()) {
            deleteWallets(*deleteData.toTypedArray())
        }
    }
}
