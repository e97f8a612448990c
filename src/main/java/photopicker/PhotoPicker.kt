/*
 * Starts image selection from a fragment: a single or multiple pick from content providers, or a
 * camera capture into a file shared through a FileProvider. Each entry point first checks the
 * runtime permission it needs. If it is missing, the code either shows a rationale built with
 * g_2.a_2, whose callbacks request the permission or show a snackbar that opens app settings, or
 * requests the permission directly. The fragment and activity are held weakly, so calls made with
 * ?. are skipped once they are collected. Results and permission answers come back to the fragment
 * under request codes 321 to 325.
 */
package photopicker

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.settings.FragmentSettings
import b0.b_2
import com.google.android.material.snackbar.Snackbar
import com.vitastudent.my.R
import d3.g_2
import e.e_2
import java.io.File
import java.lang.ref.WeakReference

class PhotoPicker @JvmOverloads constructor(
    fragment: Fragment,
    activity: FragmentActivity,
    var onSingleSelected: (String) -> Unit = IgnoreStringLambda,
    var onMultipleSelected: (ArrayList<String>) -> Unit = IgnoreListLambda,
    var onCameraUri: (Uri) -> Unit = IgnoreUriLambda
) {
    /**
     * A collected fragment makes get() return null, so every use has to cope with that case.
     */
    val fragmentRef: WeakReference<Fragment> = WeakReference(fragment)
    val activityRef: WeakReference<FragmentActivity> = WeakReference(activity)

    /**
     * The pick methods set this before the permission check, so it reflects the latest request
     * even when only a permission prompt was shown.
     */
    var mode: PickMode = PickMode.MULTI
    var pendingCameraUri: Uri? = null

    enum class PickMode {
        MULTI, SINGLE
    }

    fun hasReadPermission(): Boolean {
        return e_2.c(
            fragmentRef.get()?.requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Nothing happens if the fragment was collected; otherwise the answer arrives at the
     * fragment's permission-result callback with requestCode.
     */
    fun requestPermission(permission: String, requestCode: Int) {
        fragmentRef.get()?.requestPermissions(
            arrayOf(permission), requestCode
        )
    }

    /**
     * Request code 321 identifies the storage permission request.
     */
    fun requestStoragePermission() {
        requestPermission(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            321
        )
    }

    /**
     * A collected fragment yields false, so callers fall through to a direct permission request.
     */
    fun shouldShowRationale(): Boolean {
        return fragmentRef.get()?.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) == true
    }

    /**
     * Requires a live fragment with a view, because the !! throws once the fragment is collected.
     */
    fun showPermissionDeniedSnackbar(@StringRes messageRes: Int, @StringRes actionRes: Int) {
        Snackbar.make(
            fragmentRef.get()!!.requireView().rootView, messageRes, Snackbar.LENGTH_LONG
        ).apply {
            setAction(context.getText(actionRes)) {
                fragmentRef.get()?.let { fragment ->
                    FragmentSettings.openAppSettings(fragment)
                }
            }
            setActionTextColor(
                b_2.b(
                    fragmentRef.get()?.requireContext(), R.color.white
                )
            )
            show()
        }
    }

    fun pickMultipleImages() {
        this.mode = PickMode.MULTI
        // The decision order is: with permission, launch the chooser; without it, show a rationale
        // if shouldShowRationale says so, otherwise request permission directly.
        if (hasReadPermission()) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                type = ("image/*")
                action = (Intent.ACTION_GET_CONTENT)
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }

            // Request code 322 marks a multiple pick, and 323 marks a single pick.
            fragmentRef.get()?.startActivityForResult(
                Intent.createChooser(
                    intent,
                    null
                ),
                322
            )
        } else if (shouldShowRationale()) {
            showRationaleDialog()
        } else {
            requestStoragePermission()
        }
    }

    /**
     * The lambdas assigned to u and v call back into this class: one requests storage permission
     * with code 321, the other shows the photo-denied snackbar.
     */
    fun showRationaleDialog() {
        g_2.a_2(fragmentRef.get()?.requireContext()).apply {
            b(R.string.photo_picker_permission_rationale_title)
            n(R.string.ok)
            l(R.string.cancel).apply {
                u = g_2.f_2 { _, _ ->
                    requestStoragePermission()
                }
                v = g_2.f_2 { _, _ ->
                    showPermissionDeniedSnackbar(
                        R.string.photos_external_perm_denied,
                        R.string.photos_external_perm_denied_action_enable
                    )
                }
                o()
            }
        }
    }

    fun pickSingleImage() {
        this.mode = PickMode.SINGLE
        if (hasReadPermission()) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                // Unlike the multiple pick, this asks for openable content and omits
                // EXTRA_ALLOW_MULTIPLE.
                addCategory(Intent.CATEGORY_OPENABLE)
                type = ("image/*")
                action = (Intent.ACTION_GET_CONTENT)
            }

            fragmentRef.get()?.startActivityForResult(
                Intent.createChooser(
                    intent,
                    null
                ),
                323
            )
        } else if (shouldShowRationale()) {
            showRationaleDialog()
        } else {
            requestStoragePermission()
        }
    }

    /** Opens the camera */
    fun openCamera(file: File?) {
        pendingCameraUri = if (file != null) Uri.fromFile(file) else null
        val requiresCameraPermission = e_2.c(
            fragmentRef.get()?.requireContext(),
            Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED

        if (requiresCameraPermission) {
            // A collected fragment gives null, which counts as no rationale and leads to a direct
            // request.
            val showRationale =
                fragmentRef.get()?.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                    ?: false

            if (showRationale) {
                // Works like showRationaleDialog, but requests CAMERA with code 325 and shows the
                // camera-denied snackbar.
                g_2.a_2(fragmentRef.get()?.requireContext()).apply {
                    b(R.string.camera_external_perm_rationale)
                    n(R.string.camera_external_perm_rationale_action_positive)
                    l(R.string.camera_external_perm_rationale_action_negative).apply {
                        u = g_2.f_2 { _, _ ->
                            requestPermission(
                                Manifest.permission.CAMERA,
                                325
                            )
                        }
                        v = g_2.f_2 { _, _ ->
                            showPermissionDeniedSnackbar(
                                R.string.camera_external_perm_denied,
                                R.string.camera_external_perm_denied_action_enable
                            )
                        }
                        o()
                    }
                }
            } else {
                requestPermission(
                    Manifest.permission.CAMERA,
                    325
                )
            }
        } else {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Without a file, nothing is launched even though permission is granted.
            file?.let {
                // The authority is packageName plus ".fileprovider", for example
                // com.example.app.fileprovider, and it must match the FileProvider authority
                // declared in the manifest.
                pendingCameraUri = FileProvider.getUriForFile(
                    fragmentRef.get()?.requireContext()!!,
                    "${fragmentRef.get()?.requireContext()!!.packageName}.fileprovider",
                    file
                )

                intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingCameraUri)

                // The read and write grants are only added while the activity reference is still
                // live.
                if (activityRef.get() != null) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                }

                // Request code 324 marks a camera capture; because of EXTRA_OUTPUT, the photo is
                // written to the given Uri instead of being returned in the result.
                fragmentRef.get()?.startActivityForResult(
                    Intent.createChooser(intent, null), 324
                )
            }
        }
    }

}
