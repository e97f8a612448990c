package app.recentlyviewed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import permissions.CameraPermission
import java.io.File
import java.lang.ref.WeakReference

/**
 * Helper class to handle camera capture logic.
 * Handles the camera permission and image capture for a fragment.
 */
class CameraCaptureHelper(
    private val context: Context,
    fragment: Fragment,
    private val callback: (String) -> Unit,
) {

    // Temporary variable to store the photo URI during capture
    private var photoUri: Uri? = null

    // Launcher for camera permission requests
    val cameraLauncher =
        CameraPermission(context, fragment, {
            // Create an intent to capture an image
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            // Create a temporary file to store the image
            val photoFile =
                File.createTempFile(System.currentTimeMillis().toString(), ".jpg", context.cacheDir)

            // Get a content URI for the file using FileProvider
            photoUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider", photoFile)

            // Add the URI as output for the image
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)

            // Create a chooser and launch it
            val chooserIntent = Intent.createChooser(captureIntent, null)

            // fragmentRef is declared after this launcher, but the lambda only reads it when it
            // runs, after construction. If the fragment has already been collected, nothing is
            // launched, but the temp file has already been created. The weak reference keeps this
            // helper from holding the fragment alive.
            fragmentRef.get()?.startActivityForResult(
                chooserIntent, 3124)
        }, 3123)

    // Weak reference to the hosting fragment
    private val fragmentRef = WeakReference(fragment)

    /** The URI that the last capture writes its photo to. */
    val imageUri: Uri?
        get() = photoUri

    /** Hands the captured photo's URI to the callback. */
    fun onImageCaptured(uriString: String) {
        callback(uriString)
    }
}
