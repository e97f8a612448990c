/*
 * Wraps the payout account API and turns each HTTP response into a domain value, a local write or
 * a thrown signal. addRegion makes two remote calls in sequence. It creates the account from the
 * eight fields of an Octet, and on success it sends the new id to updatePayoutAccount, whose reply
 * is chained to BankAccountSaver. getRegion withdraws through WithdrawResultMapper, and
 * watchRegions writes the active account to localBank before returning it. Each call has its own
 * status-to-signal table, so one code can raise different signals in different methods.
 */
package app.payments

import api.RegionApi
import app.api.PayoutAccountApi
import app.models2.BankAccountRequest
import app.models2.PaymentAmount
import app.models2.PostalAddressData
import app.status2.FlaggedQuintet
import app.status2.Octet
import app.status2.PaymentRecord
import app.status2.PaymentStatus
import app.cydador.sync2.BankAccountSyncAdapter
import com.cydador.android.data.api.responses.models.ApiBankAccount
import com.cydador.android.data.api.responses.models.ApiWithdrawFromWallet
import jumps.ConflictSignal
import jumps.InvalidSignal
import jumps.MessageSignal
import retrofit2.HttpException
import retrofit2.Response
import java.util.Collections

class BankAccountRepository(val remoteBank: PayoutAccountApi,
                            val localBank: BankAccountSyncAdapter) : RegionApi {
    companion object {
        object WithdrawResultMapper : ix.h_2<Response<ApiWithdrawFromWallet>, cx.v_2<PaymentRecord>> {
            override fun apply(response: Response<ApiWithdrawFromWallet>): cx.v_2<PaymentRecord> {
                return if (response.isSuccessful) {
                    // A failed withdrawal arrives as a successful response carrying a failure status
                    if ((response.body() as ApiWithdrawFromWallet).status === PaymentStatus.FAILED) tx.j_2<PaymentRecord>(
                            kx.a_2.j_2<Any, Throwable>(Exception((response.body() as ApiWithdrawFromWallet).message))) else cx.v_2.m(
                            (response.body() as ApiWithdrawFromWallet).toDomain()
                    )
                } else {
                    // Non-success replies are thrown, not returned. Only 401 gets a signal here,
                    // so a 400 or 404 on a withdrawal surfaces as HttpException.
                    throw when (response.code()) {
                        401 -> ConflictSignal()
                        else -> HttpException(response)
                    }
                }
            }
        }
    }

    /**
     * The first three Octet fields fill the request and the fourth to eighth fill
     * PostalAddressData in order, so reordering Octet components moves values into different
     * address fields.
     */
    override fun addRegion(octet: Octet): cx.a_2 {
        val phoneNumber = remoteBank.createPayoutAccount(
                BankAccountRequest(
                        octet.first,
                        octet.second,
                        octet.third,
                        PostalAddressData(
                                octet.fourth,
                                octet.fifth,
                                octet.sixth,
                                octet.seventh,
                                octet.eighth)
                )
        )
        return tx.l_2(
                phoneNumber,
                object : ix.h_2<Response<ApiBankAccount>, cx.a_2> {
                    override fun apply(response: Response<ApiBankAccount>): cx.a_2 {
                        return if (response.isSuccessful) {
                            // The create body's id is required, and the !! throws if it is null.
                            // It is sent as a one-entry map under "id". BankAccountSaver later
                            // stores this create response, not the update's reply.
                            nx.i_2(remoteBank.updatePayoutAccount(
                                    Collections.singletonMap("id", (response.body() as ApiBankAccount).id!!)).n(
                                    BankAccountSaver(this@BankAccountRepository, response)))
                        } else {
                            // Create failures are handed to nx.d_2 rather than thrown: 400 gives
                            // MessageSignal, 401 ConflictSignal, 404 InvalidSignal and any other
                            // code HttpException.
                            nx.d_2(
                                    when (response.code()) {
                                        400 -> MessageSignal()
                                        401 -> ConflictSignal()
                                        404 -> InvalidSignal()
                                        else -> HttpException(response)
                                    }
                            )

                        }
                    }
                }
        )
    }

    override fun getRegion(i: Int): cx.v_2<PaymentRecord> {
        return remoteBank.withdrawFromWallet(PaymentAmount(i)).j(WithdrawResultMapper)
    }

    override fun watchRegions(): cx.v_2<FlaggedQuintet> {
        return remoteBank.getActivePayoutAccount().n(object : ix.h_2<Response<ApiBankAccount>, FlaggedQuintet> {
            override fun apply(response: Response<ApiBankAccount>): FlaggedQuintet {
                if (response.isSuccessful) {
                    // The local copy is synced before the domain value is returned, so it is
                    // written even if the caller ignores the result.
                    localBank.syncActiveAccount((response.body() as ApiBankAccount).toLocal(true))
                    return (response.body() as ApiBankAccount).toDomain(true)
                }
                throw when (response.code()) {
                    401 -> ConflictSignal()
                    404 -> InvalidSignal()
                    else -> HttpException(response)
                }
            }
        })
    }
}
