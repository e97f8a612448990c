/*
 * Transaction records in local_transaction are written as REPLACE batch inserts and vararg
 * updates. LocalTransactionResult rows are read for one user, either for one related_to value
 * sorted by icon_type or all of them sorted by related_to. syncTransactions runs its writes in one
 * transaction and skips each empty list.
 */
package app.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.cydador.android.data.local.data.model.LocalTransaction
import com.cydador.android.data.local.data.model.payments.LocalTransactionResult
import cx.g_2
import java.util.Date

@Dao
abstract class TransactionDao {
    /**
     * REPLACE overwrites a stored transaction with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTransactions(transactions: List<LocalTransaction>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateTransactions(vararg transactions: LocalTransaction)

    @Query("SELECT * FROM local_transaction")
    abstract fun getTransactions(): List<LocalTransaction>

    @Query("SELECT * FROM local_transaction WHERE related_to = :relatedTo AND user_id = :userId ORDER BY icon_type")
    abstract fun getTransactionResults(
        relatedTo: String,
        userId: String,
    ): g_2<List<LocalTransactionResult>>

    /**
     * Rows are grouped by related_to only through the sort. There is no GROUP BY, so every row of
     * the user is returned.
     */
    @Query("SELECT * FROM local_transaction WHERE user_id = :userId ORDER BY related_to")
    abstract fun observeTransactionResults(
        userId: String,
    ): g_2<List<LocalTransactionResult>>

    @Query("SELECT date_created FROM local_transaction WHERE id  = :id")
    abstract fun getTransactionDate(id: String): Date

    @Transaction
    open fun syncTransactions(insertData: List<LocalTransaction>, deleteData: List<LocalTransaction>) {
        if (insertData.isNotEmpty()) {
            insertTransactions(insertData)

        }

        if (deleteData.isNotEmpty()) {
            updateTransactions(*deleteData.toTypedArray())
        }
    }
}
