/*
 * Opens avatar selection when the profile avatar is tapped. The activity is started from the
 * fragment, so the result returns to the fragment under the request code below.
 */
package onboarding2

import android.content.Intent
import android.view.View
import app.calendar.ModelConverters
import app.category.ColorPalette
import app.model6.Pair2
import onboarding2.SignUpViewModel.ProfileState
import com.cydador.android.core.IdentityType

internal class AvatarClickListener(private val fragment: BaseSignUpDetailsFragment,
    state: ProfileState) :
  View.OnClickListener {

  override fun onClick(v: View) {
    val context = fragment.requireContext()
    // The configuration extra is a Pair2 of the default color palette and the account identity
    // type.
    val config = Pair2(ColorPalette.DEFAULT,
      IdentityType.ACCOUNT)
    // The intent is built from an action string, passed with the context through
    // ModelConverters.withPackage, and only then given the configuration extra.
    val avatarIntent = ModelConverters.withPackage(Intent("action.launch.avatarselection"),
      context)
      .putExtra("arg.avatarselection.configuration", config)
    // 726 is the request code for the avatar selection result
    fragment.startActivityForResult(avatarIntent, 726)
  }
}
