/*
 * Reflects image upload alert events on the activity: it toggles the loading indicator and shows
 * an error toast.
 */
package app.cydador.navigation

import android.widget.Toast
import androidx.lifecycle.Observer
import app.ui2.setVisible
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.cydador.view.CydadorViewViewModel
import com.vitastudent.my.R

internal class ImageUploadObserver<T>(
    private val activity: CydadorViewActivity
) : Observer<CydadorViewViewModel.AlertEvent?> {

    override fun onChanged(value: CydadorViewViewModel.AlertEvent?) {
        // The indicator is visible only for Dismissed; Shown and null both hide it.
        activity.loadingIndicator.setVisible(value == CydadorViewViewModel.AlertEvent.Dismissed)

        // Only Shown triggers the error toast.
        if (value == CydadorViewViewModel.AlertEvent.Shown) {

            Toast.makeText(activity, R.string.cydador_view_image_upload_error_message, Toast.LENGTH_SHORT).show()
        }
    }
}
