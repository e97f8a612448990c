/*
 * Handles a sign-in response: on success it stores the email, saves the tokens from the body and
 * sets the session expiry.
 */
package onboarding

import app.post.PostQuery
import auth2.FirebaseTokenSaver
import java.util.Date

class EmailConfirmer(
  private val parent: SignInRepository.Callback,
  private val email: String
) : ix.f_2<Any> {

  override fun accept(response: Any) {
    with(response as retrofit2.p_2<*>) {
      if (this.b()) {
        parent.owner.store.apply {
          firebaseTokenRef.set(email)
          FirebaseTokenSaver(this).invoke(email)
          setAccessToken((this@with.b as PostQuery).tagFilter)
          setRefreshToken(this@with.b.role)

          // The Date header is tried first, with another time source as the fallback.
          var responseDate: Date? = this@with.a.o.b("Date")

          if (responseDate == null) {
            responseDate = Date(m00.p_2.b0().J() * 1000)
          }

          // The result is in milliseconds: a response date of 1,000,000 ms and a limit of 3600
          // seconds give 1,000,000 + 3,600,000 = 4,600,000 ms.
          val expirationSeconds: Long =
            ((responseDate!!.time) + ((this@with.b.limit * 1000.0))).toLong()
          val expirationDate = Date(expirationSeconds)
          // The computed expiry is stored in the session's createdAt field.
          session.createdAt = expirationDate
        }
      }
    }
  }
}
