/*
 * Unwraps the response to the add-credit-card request, which is the first step of card
 * registration. 401 and 404 become the aliased exceptions and other failures become HttpException;
 * a successful response without a body throws a NullPointerException.
 */
package app.payments

import com.cydador.android.data.api.responses.AddCreditCardResponse
import ix.Function
import retrofit2.HttpException
import retrofit2.Response
import jumps.InvalidSignal as NotFoundException
import jumps.ConflictSignal as UnauthorizedException

object CreditCardResponseMapper: Function<Response<AddCreditCardResponse>, AddCreditCardResponse> {
  override fun apply(response: Response<AddCreditCardResponse>): AddCreditCardResponse {
    when {
      !response.isSuccessful ->
        when (response.code()) {
          401  -> throw UnauthorizedException()
          404     -> throw NotFoundException()
          else    -> throw HttpException(response)
        }
    }
    return response.body()!!
  }
}
