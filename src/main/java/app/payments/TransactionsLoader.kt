/*
 * Saves a fetched page of wallet transactions. On success each item is converted to its local form
 * and stamped, and the batch goes to the owner's transactionMapper. Failures throw ConflictSignal
 * for 401, ContinueSignal for 404 and HttpException otherwise.
 */
package app.payments

import booking.toDate
import com.cydador.android.data.api.responses.TransactionsResponse
import com.cydador.android.data.local.data.model.LocalTransaction
import jumps.ConflictSignal
import jumps.ContinueSignal
import retrofit2.HttpException
import retrofit2.Response

internal class TransactionsLoader(private val owner: WalletRepository) : ix.h_2<Response<TransactionsResponse>, List<LocalTransaction>> {
    override fun apply(response: Response<TransactionsResponse>): List<LocalTransaction> {
        if (response.isSuccessful) {
            // Every fetched transaction is stamped with the server's response date
            val transactionDate = m00.p_2.f0(
                            response.headers().get("Date"),
                            org.threeten.bp.format.a_2.l).toDate()
            val t = (response.body() as TransactionsResponse).transactions
            val arrayList: MutableList<LocalTransaction> = ArrayList()
            // A null transactions list throws via !!, while an empty one sends an empty batch to
            // sync.
            for (t2 in t!!) {
                val t22 = t2.toLocal()
                t22.modified = transactionDate
                arrayList.add(t22)
            }
            // The result is whatever sync returns for the converted batch, not the raw
            // list.
            return owner.transactionMapper.sync(arrayList)
        }
        throw when (response.code()) {
            401 -> ConflictSignal()
            404 -> ContinueSignal()
            else -> HttpException(response)
        }
    }
}
