package app.payments

import app.status2.Transaction
import com.cydador.android.data.local.data.model.payments.LocalTransactionResult

internal object ResultsToDomainFiltered : ix.h_2<List<LocalTransactionResult>, List<Transaction>> {
    override fun apply(results: List<LocalTransactionResult>): List<Transaction> {
        val ret: MutableList<Transaction> = ArrayList()
        for (r in results) {
            val t = r.toDomain()
            if (t != null) {
                ret.add(t)
            }
        }
        return ret
    }
}
