/*
 * Function that turns a pay-in cards HTTP response into domain records, throwing HttpException
 * when the response is unsuccessful.
 */
package app.payments

import com.cydador.android.data.api.responses.PayInCardsResponse
import com.cydador.android.data.api.responses.models.ApiPaymentCard
import app.status2.ProviderRecord
import functions.Function
import retrofit2.HttpException
import retrofit2.Response

class PayInCardsMapper(private val owner: PaymentRepository) : Function<Any?, List<ProviderRecord>> {
    override fun apply(input: Any?): List<ProviderRecord> {
        val response = input as Response<*>
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        val payInCards = (response.body() as PayInCardsResponse).payInCards

        // A missing card list throws NullPointerException; the local copies go to
        // paymentCardStore.sync before the domain list is returned.
        val list = payInCards!!.map { it.toLocal() }
        owner.paymentCardStore.sync(list)

        return payInCards.map { it.toDomain() }
    }
}
