/*
 * Starts the image flows for an activity: camera capture, picking an image from storage, and
 * cropping to an oval. Each launcher wraps its intent in a permission object and starts it from
 * the activity, so results return to the activity's own result handling. The camera flow needs
 * photoFile to be set beforehand and records the matching content URI in photoUri.
 */
package app.recentlyviewed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.permission.PhotosStoragePermission
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import permissions.CameraPermission
import java.io.File

class ImageSourceHelper(
    private val context: Context,
    private var activity: Activity?,
    val callback: (Uri) -> Unit,
) {

    val cameraLauncher = CameraPermission(context, activity, {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When photoFile is null, no camera intent is started.
        photoFile?.let {
            photoUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                it,
            )
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            val chooserIntent = Intent.createChooser(captureIntent, null)
            // When activity is null, this call does nothing.
            activity?.startActivityForResult(chooserIntent, 316)
        }
    }, 318)
    val pickerLauncher = PhotosStoragePermission(context, activity, {
        val getIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        getIntent.addCategory(Intent.CATEGORY_OPENABLE)
        getIntent.type = "image/*"
        // Overrides the ACTION_OPEN_DOCUMENT set above, so the chooser wraps an ACTION_GET_CONTENT
        // intent.
        getIntent.action = Intent.ACTION_GET_CONTENT
        val pickIntent = Intent.createChooser(getIntent, null)
        activity?.startActivityForResult(pickIntent, 315)
    }, 317)
    /**
     * Must be set before the camera launcher's action runs.
     */
    var photoFile: File? = null
    var photoUri: Uri? = null

    fun cropImage(imageUri: Uri?) {
        val options = CropImageOptions().apply {
            t_3 = true
            Q = 400
            R = 400
            S = 3
            cropShape = CropImageView.CropShape.OVAL
        }

        // When activity is null, no crop screen opens.
        activity?.let { currentActivity ->
            options.a()
            options.a()
            Intent().apply {
                setClass(currentActivity, CropImageActivity::class.java)
                // The source URI and the options travel in one bundle, and the result returns
                // under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                putExtra(
                    "CROP_IMAGE_EXTRA_BUNDLE",
                    Bundle().apply {
                        putParcelable(
                            "CROP_IMAGE_EXTRA_SOURCE",
                            imageUri,
                        )
                        putParcelable(
                            "CROP_IMAGE_EXTRA_OPTIONS",
                            options,
                        )
                    },
                )
                currentActivity.startActivityForResult(this, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
            }
        }
    }

}
