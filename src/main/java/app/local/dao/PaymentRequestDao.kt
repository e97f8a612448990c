/*
 * Payment requests in local_payment_request can be read all at once, or as
 * LocalPaymentRequestsResult rows filtered by related_to and sorted by icon_type. They are written
 * through vararg insert, update and delete calls, which syncPaymentRequests combines.
 */
package app.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.status2.InvoiceStatus
import com.cydador.android.data.local.data.model.payments.LocalPaymentRequest
import com.cydador.android.data.local.data.model.payments.LocalPaymentRequestsResult
import cx.g_2
import cx.v_2

@Dao
abstract class PaymentRequestDao {
    @Query("SELECT * FROM local_payment_request WHERE related_to = :relatedTo ORDER BY icon_type")
    abstract fun getPaymentRequestResults(relatedTo: InvoiceStatus): g_2<List<LocalPaymentRequestsResult>>

    @Query("SELECT * FROM local_payment_request")
    abstract fun getPaymentRequests(): v_2<List<LocalPaymentRequest>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPaymentRequests(vararg requests: LocalPaymentRequest)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updatePaymentRequests(vararg requests: LocalPaymentRequest)

    @Delete
    abstract fun deletePaymentRequests(vararg requests: LocalPaymentRequest)

    @Transaction
    open fun syncPaymentRequests(
        insertData: List<LocalPaymentRequest>,
        updateData: List<LocalPaymentRequest>,
        deleteData: List<LocalPaymentRequest>,
    ) {
        if (insertData.isNotEmpty()) {
            insertPaymentRequests(*insertData.toTypedArray())
        }

        if (updateData.isNotEmpty()) {
            updatePaymentRequests(*updateData.toTypedArray())
        }

        if (deleteData.isNotEmpty()) {
            deletePaymentRequests(*deleteData.toTypedArray())
        }
    }
}
