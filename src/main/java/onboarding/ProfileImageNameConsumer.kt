/*
 * Records only the copied file's name, not its full path, as the provider's profile image path.
 */
package onboarding

import com.cydador.android.features.onboarding.ProfileImageProvider
import io.reactivex.functions.Consumer
import java.io.File

class ProfileImageNameConsumer(val provider: ProfileImageProvider) : Consumer<File> {
    override fun accept(t: File) {
        provider.setProfileImagePath(t.name)
    }
}
