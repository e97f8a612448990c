/*
 * Checks a response whose body is ignored. Success returns Unit, 401 and 404 throw the aliased
 * exceptions, and any other failure throws HttpException; deleteConfig applies it to the photo
 * upload.
 */
package app.payments

import ix.Function
import retrofit2.HttpException
import retrofit2.Response
import jumps.InvalidSignal as NotFoundException
import jumps.ConflictSignal as UnauthorizedException

object UnitResponseMapper: Function<Response<Void>, Unit> {
  override fun apply(response: Response<Void>) {
    when {
      !response.isSuccessful ->
        when (response.code()) {
          401  -> throw UnauthorizedException()
          404     -> throw NotFoundException()
          else    -> throw HttpException(response)
        }
    }
  }
}
