/*
 * Opens the avatar selection screen on click, passing the default palette and the persona identity
 * type, and waits for a result under request code 100, which
 * CreateCydadorProfileFragment.onActivityResult reads back.
 */
package createprofile2

import android.content.Intent
import android.view.View
import app.model6.Pair2 as AvatarSelectionConfiguration
import com.cydador.android.core.IdentityType
import app.category.ColorPalette as Palette
import app.calendar.ModelConverters.withAppPackage

class AvatarPickerAction(private val fragment: CreateCydadorProfileFragment) : Function1<View, Unit> {

    override fun invoke(v: View) {
        val context = fragment.requireContext()
        val palette = Palette.DEFAULT
        // A new configuration is built on every click, and it always uses the default palette, not
        // the profile type's palette.
        val configuration = AvatarSelectionConfiguration(palette, IdentityType.PERSONA)
        // 100 is the avatar selection request
        fragment.startActivityForResult(
            withAppPackage(Intent("action.launch.avatarselection"), context)
                .putExtra("arg.avatarselection.configuration", configuration),
            100)
    }
}
