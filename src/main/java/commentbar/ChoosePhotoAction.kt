/*
 * Launches the external file picker when the gallery's add tile is tapped. It clears and sets
 * fields on e_2, then packs the fragment's currently selected image and video URIs, as strings,
 * into the extras. It then starts FilePickerActivity for a result, which
 * GalleryFragment.onActivityResult handles under the same request code and "SELECTED_PHOTOS" key.
 * If storage write permission is missing on M and later, it only shows a rationale toast.
 */
package commentbar

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.vitastudent.my.R
import droidninja.filepicker.FilePickerActivity
import ow.e_2
import app.sort.b_2

class ChoosePhotoAction(
    private val fragment: GalleryFragment
) : () -> Unit {

    override fun invoke() {
        val extras = Bundle()

        // Reset picker state
        e_2.e.clear()
        e_2.d.clear()
        e_2.f.clear()
        e_2.a = -1
        // Single selection
        e_2.a = 1

        // Preselect already chosen media
        val selected = fragment.preselectedImageSet.map { it.toString() } +
            fragment.preselectedVideoSet.map { it.toString() }
        // Same key the fragment reads the picked URIs back from.
        extras.putStringArrayList("SELECTED_PHOTOS", ArrayList(selected))

        e_2.h = true
        e_2.b = true
        e_2.k = false
        e_2.i = true
        e_2.c = b_2.none
        e_2.g = R.style.MediaPickerTheme
        extras.putInt("EXTRA_PICKER_TYPE", 17)

        val context = fragment.context
        // Without an attached context nothing is launched.
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
            ) {
                // No permission request is made here; the user only sees the rationale.
                Toast.makeText(
                    fragment.context,
                    context.resources.getString(R.string.permission_filepicker_rationale),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else {
                e_2.n = context.applicationContext?.packageName + ".droidninja.filepicker.provider"
                val intent = Intent(fragment.activity, FilePickerActivity::class.java)
                intent.putExtras(extras)
                fragment.startActivityForResult(intent, 3313)
            }
        }
    }

}
