/*
 * Handles the redirect that follows the card submission and uses the query it carries to register
 * the card. Only 302 and 303 continue; any other status, including a plain success, throws
 * HttpException. idHolder must already hold the id set by CardRegistrationRequester.
 */
package app.payments

import io.reactivex.Single
import ix.Function
import app.models2.DataRequest
import kotlin.jvm.internal.Ref
import retrofit2.HttpException
import retrofit2.Response
import jumps.InvalidDataException
import jumps.MissingLocationException

class RedirectHandler: Function<Response<Unit>, Single<Any>> {

  val owner: PaymentDependencies
  val idHolder: Ref.ObjectRef<String>

  constructor(
      owner: PaymentDependencies,
      idHolder: Ref.ObjectRef<String>) {
    this.owner = owner
    this.idHolder = idHolder
  }

  override fun apply(response: Response<Unit>): Single<Any> {
    // The registration answers with a redirect whose query carries the registration data
    when (response.code()) {
      302 , 303 -> {
        // A redirect without a Location header fails here with a NullPointerException, before the
        // emptiness check.
        val location: String = response.raw().headers["Location"]!!
        // For example, a location ending in ?data=abc splits into two parts, and DataRequest
        // receives data=abc. A location without ? gives one part and throws
        // MissingLocationException.
        val splitResult: List<String> = location.split("?")
        when {
          location.isEmpty() || splitResult.size <= 1   -> throw MissingLocationException()
          !splitResult[1].contains("data")              -> throw InvalidDataException()
          else                                          ->
            return owner.api.registerPayinCard(idHolder.element, DataRequest(splitResult[1]))
                .flatMap(CardRegistrationHandler(this))
        }
      }
    }
    throw HttpException(response)
  }
}
