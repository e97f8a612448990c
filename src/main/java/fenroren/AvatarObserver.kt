/*
 * Refreshes the nav_app_photo avatar each time the observed profile image URL changes, pairing it
 * with the view model's current name and palette color.
 */
package fenroren

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.avatar.NamedAvatarView
import com.cydador.android.features.padoqcreation.preview.FenroRenActivity
import com.vitastudent.my.R
import app.category.ColorPalette

class AvatarObserver<T : String?>(
    val activity: FenroRenActivity,
) : Observer<T> {
    /**
     * The palette value must already be set, because it is cast to a non-null ColorPalette. The
     * name is read as its current LiveData value, which may be null.
     */
    override fun onChanged(profileImageUrl: T) {
        (activity.findCachedViewById(R.id.nav_app_photo) as NamedAvatarView).backgroundColorRes = (activity.viewModel.colorPalette.value as ColorPalette).colorRes()
        (activity.findCachedViewById(R.id.nav_app_photo) as NamedAvatarView).setAvatarData(
            profileImageUrl,
            (activity.viewModel.name as LiveData<String>).value
        )
    }
}
