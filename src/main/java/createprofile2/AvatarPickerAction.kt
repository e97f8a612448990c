package createprofile2

import android.content.Intent
import android.view.View
import avatars.AvatarSelectionConfiguration
import com.cydador.android.core.IdentityType
import theme.Palette
import utils.withAppPackage

/**
 * Opens the avatar picker with the default palette and persona identity. The picked image comes
 * back through the fragment's onActivityResult.
 */
class AvatarPickerAction(private val fragment: CreateCydadorProfileFragment) : Function1<View, Unit> {

    override fun invoke(v: View) {
        val context = fragment.requireContext()
        val palette = Palette.DEFAULT
        val configuration = AvatarSelectionConfiguration(palette, IdentityType.PERSONA)
        // 100 is the avatar selection request
        fragment.startActivityForResult(
            withAppPackage(Intent("action.launch.avatarselection"), context)
                .putExtra("arg.avatarselection.configuration", configuration),
            100)
    }
}
