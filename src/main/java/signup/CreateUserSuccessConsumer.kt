/*
 * Stores a successful signup response as the access token, and a null or non-String response fails
 * the cast.
 */
package signup

import com.cydador.android.features.onboarding.signup.CreateUserHandler
import ix.f_2

class CreateUserSuccessConsumer(val handler: CreateUserHandler) : f_2<Any> {
    override fun accept(response: Any?) {
        handler.signInRepository.store.setAccessToken(response as String)
    }
}
