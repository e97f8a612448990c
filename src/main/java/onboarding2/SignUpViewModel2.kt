/*
 * Adapts SignUpViewModel to nullable constructor arguments and supplies a ViewModelProvider
 * factory for it. Each argument is asserted non-null with !! before the superclass constructor
 * runs, so any null throws NullPointerException when the view model is created.
 */
package onboarding2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.AccountSource
import app.ui3.ToggleListener
import app.validation.PasswordValidator
import avatar.AvatarRepository
import com.cydador.android.features.onboarding.ProfileImageProvider
import com.cydador.android.features.onboarding.signup.CreateUserHandler
import onboarding.VerificationInfo
import persona.PersonaRepository

class SignUpViewModel2(
    imageDownloader: ProfileImageProvider?,
    verificationInfo: VerificationInfo?,
    createUserHandler: CreateUserHandler?,
    personaRepository: PersonaRepository?,
    imageCache: ToggleListener?,
    webView: PasswordValidator?,
    shareHelper: AccountSource?,
    avatarRepository: AvatarRepository?) : SignUpViewModel(imageDownloader!!, verificationInfo!!, createUserHandler!!, personaRepository!!, imageCache!!, webView!!, shareHelper!!, avatarRepository!!) {

    /**
     * Stores the eight dependencies and passes them through unchanged, in the same order, on every
     * create call.
     */
    class Factory
        (
        val imageDownloader: ProfileImageProvider?,
        val verificationInfo: VerificationInfo?,
        val createUserHandler: CreateUserHandler?,
        val personaRepository: PersonaRepository?,
        val imageCache: ToggleListener?,
        val webView: PasswordValidator?,
        val shareHelper: AccountSource?,
        val avatarRepository: AvatarRepository?
    ) : ViewModelProvider.Factory {
        // modelClass is never consulted: every call builds a new SignUpViewModel2 and casts it to
        // T unchecked.
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SignUpViewModel2(
                imageDownloader,
                verificationInfo,
                createUserHandler,
                personaRepository,
                imageCache,
                webView,
                shareHelper,
                avatarRepository
            ) as T
        }
    }
}
