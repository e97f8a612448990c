/*
 * On click, asks the fragment's camera helper for an intent and starts it for a result. A missing
 * helper or a null intent shows the no-camera toast instead.
 */
package app.picker2

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.vitastudent.my.R
import java.io.IOException

class CameraClickListener(
    list : ArrayList<Any?>,
    val fragment: MediaFragment,
    val items: List<Any?>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        try {
            val takePhotoIntent : Intent? = fragment.cameraHelper?.b()
            if (takePhotoIntent != null) {
                // 257: request code for the camera result
                fragment.startActivityForResult(takePhotoIntent, 257)
            } else Toast.makeText(fragment.activity, R.string.no_camera_exists, Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            // The IOException is only printed, so the click ends without any message to the user.
            e.printStackTrace()
        }
    }
}
