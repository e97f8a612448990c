/*
 * Picks, for a fixed identity type, the one settings toggle that says whether that type's avatar
 * library is shown; the when handles CYDADOR, PERSONA and ACCOUNT with no else branch.
 */
package app.avatars.viewmodel

import app.settings.AppSettings
import com.cydador.android.core.IdentityType
import ix.h_2

class AvatarTypeFlagMapper(private val type: IdentityType) : h_2<AppSettings, Boolean> {

    override fun apply(settings: AppSettings): Boolean =
        when (type) {
            IdentityType.CYDADOR -> settings.toggles.avatarLibrary
            IdentityType.PERSONA -> settings.toggles.personaAvatarLibrary
            IdentityType.ACCOUNT -> settings.toggles.userAvatarLibrary
        }
}
