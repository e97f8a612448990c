/*
 * Handles the reply to the payout account update. On success it stores the account from the
 * earlier create response, held since construction, through the repository's localBank. On failure
 * it throws ConflictSignal for 401, ExpiredSignal for 404 and HttpException otherwise.
 */
package app.payments

import com.cydador.android.data.api.responses.models.ApiBankAccount
import jumps.ConflictSignal
import jumps.ExpiredSignal
import retrofit2.HttpException
import retrofit2.Response

internal class BankAccountSaver(private val owner: BankAccountRepository, private val response: Response<ApiBankAccount>) : ix.h_2<Response<*>, Unit> {
    override fun apply(writeResponse: Response<*>) {
        if (writeResponse.isSuccessful) {
            owner.localBank.syncActiveAccount((response.body() as ApiBankAccount).toLocal(true))
            return
        }
        throw when (writeResponse.code()) {
            401 -> ConflictSignal()
            404 -> ExpiredSignal()
            else -> HttpException(writeResponse)
        }
    }
}
