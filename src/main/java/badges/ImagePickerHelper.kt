/*
 * Launches camera and gallery intents through permission wrappers, and sends a chosen image URI to
 * the cropper. The activity is a mutable, nullable field, so a launch happens only while it is
 * set. The crop result comes back to that activity rather than to this class.
 */
package badges

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import app.permission.PhotosStoragePermission
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageView
import com.theartofdev.edmodo.cropper.CropImageOptions
import permissions.CameraPermission

class ImagePickerHelper(context: Context, var activity: Activity?, val onImageSelected: (Uri) -> Unit) {

    // Builds the capture intent without starting it
    val cameraPicker: CameraPermission = CameraPermission(context, activity, {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    }, 318)

    val galleryPicker: PhotosStoragePermission

    init {
        // Unlike the camera builder, this lambda starts the chooser itself with request code 315
        // when activity is non-null. The value 317 is a separate argument given to
        // PhotosStoragePermission.
        this.galleryPicker = PhotosStoragePermission(context, this.activity, {
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
                // This replaces the ACTION_OPEN_DOCUMENT given to the constructor, so the chooser
                // wraps a GET_CONTENT intent that keeps the openable category and image type.
                action = Intent.ACTION_GET_CONTENT
                activity?.startActivityForResult(Intent.createChooser(this, null), 315)
            }
        }, 317)
    }

    fun startCrop(uri: Uri) {
        val crop_options = CropImageOptions()
        crop_options.Q = 200
        crop_options.R = 200
        crop_options.S = 3
        crop_options.i = CropImageView.c_2.RECTANGLE
        // With a null activity nothing is launched. Otherwise the result arrives in that
        // activity's onActivityResult under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        this.activity?.let {
            crop_options.a()
            crop_options.a()
            it.startActivityForResult(Intent().apply {
                setClass(it, CropImageActivity::class.java)
                // The source URI and the options go into a nested bundle under
                // CROP_IMAGE_EXTRA_BUNDLE rather than straight onto the intent.
                val bundle = Bundle()
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", crop_options)
                putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
            }, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }

}
