/*
 * Lets a fragment pick one file. launchPicker either asks for read storage permission or starts a
 * chooser over the allowed MIME types, and the fragment must forward onActivityResult to
 * handleActivityResult, which hands the chosen Uri to resultCallback. Request code 635 is shared
 * by the permission request and the picker launch. On the rationale path,
 * ReadPermissionRequestListener asks for the permission again and PermissionSettingsListener calls
 * showPermissionDeniedMessage, which offers the app settings from a Snackbar.
 */
package app.picker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import app.category.ColorPalette
import app.ui2.launchAppSettings
import com.google.android.material.snackbar.Snackbar
import com.vitastudent.my.R

/**
 * This class does the actual work of interacting with platform code in a type-safe manner
 */
class FilePickerHelper(
        val fragment: Fragment,
        private val resultCallback: (Uri?) -> Unit
) {
    companion object {
        /**
         * Default filter; every entry has a key in mimeTypesByExtension, so a launch with this
         * filter passes eight MIME types.
         */
        val supportedExtensions = listOf("mp4", "mov", "pdf", "doc", "docx", "pages", "zip", "rar")

        // Supported extensions own custom map
        val mimeTypesByExtension = mapOf(
                "txt" to "text/plain",
                "pdf" to "application/pdf",
                "doc" to "application/msword",
                "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "xls" to "application/vnd.ms-excel",
                "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "ppt" to "application/vnd.ms-powerpoint",
                "pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "mp4" to "video/mp4",
                "zip" to "application/zip",
                "rar" to "application/rar",
                "mov" to "video/quicktime",
                "pages" to "application/x-iwork-pages-sffpages"
        )

        val documentExtensions = arrayListOf(
                "txt",
                "pdf",
                "doc",
                "docx",
                "xls",
                "xlsx",
                "ppt",
                "pptx"
        )
    }

    /**
     * Replaced only when launchPicker gets a non-null list, so a later call with null reuses the
     * last filter.
     */
    private var filterExtensions: List<String> = supportedExtensions
    private var selectionMode: ColorPalette = ColorPalette.DEFAULT
    /**
     * Read once at construction; if the fragment had no context then, the !! in launchPicker and
     * showPermissionDeniedMessage throws.
     */
    private val context: Context? = fragment.context

    /**
     * This callback method should be called from Fragment.onActivityResult
     */
    fun handleActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        // Cancelled results and other request codes are dropped without calling resultCallback; it
        // can still receive null when the result intent carries no data Uri.
        if (requestCode == 635
                && resultCode == Activity.RESULT_OK
                && data != null) {

            resultCallback.invoke(data.data)
        }
    }

    /**
     * Example: exts listOf("pdf", "jpg") leaves only application/pdf, because jpg has no map
     * entry; a list with no known keys leaves mimeTypes empty.
     */
    fun launchPicker(exts: List<String>?, selectionMode: ColorPalette?) {
        filterExtensions = exts ?: filterExtensions
        this.selectionMode = selectionMode ?: this.selectionMode

        // convert the allowed extensions to mime types
        val mimeTypes = mimeTypesByExtension.filterKeys { key -> filterExtensions.any { ext -> key == ext } }.values

        // Without the grant this call only asks for permission and returns; the picker starts only
        // on a later call once it is granted.
        if (e.e_2.c(context!!, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                d3.g_2.a_2(context).run {
                    b(R.string.core_file_picker_permission_rationale_title)

                    n(R.string.core_ok)
                    l(R.string.core_cancel)
                    // ReadPermissionRequestListener requests the permission again with 635;
                    // PermissionSettingsListener calls showPermissionDeniedMessage.
                    u = ReadPermissionRequestListener(this@FilePickerHelper)
                    v = PermissionSettingsListener(this@FilePickerHelper)

                    o()
                }
            } else {
                fragment.requestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        635
                )
            }
        } else {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
            }.apply {
                type = "*/*"
                if (mimeTypes.isNotEmpty()) {
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
                }
                action = Intent.ACTION_GET_CONTENT
            }

            // Same code 635 as the permission request, the only code handleActivityResult accepts.
            fragment.startActivityForResult(
                    Intent.createChooser(intent, null),
                    635
            )
        }
    }

    /**
     * requireView throws if the fragment has no view; the Snackbar action calls the fragment's
     * launchAppSettings.
     */
    public fun showPermissionDeniedMessage() {
        SnackbarActionListener(fragment::launchAppSettings).let {
            Snackbar.make(
                    fragment.requireView().rootView,
                    R.string.core_file_picker_permission_denied_title,
                    Snackbar.LENGTH_LONG
            ).setAction(
                    R.string.core_file_picker_permission_denied_action,
                    it
            ).apply {
                setActionTextColor(b0.b_2.b(this@FilePickerHelper.context!!, R.color.primaryTextColor))
            }
        }.show()
    }

    /**
     * Adapts a no-argument function to View.OnClickListener, ignoring which view was clicked.
     */
    class SnackbarActionListener(private val action: () -> Unit) :
            View.OnClickListener {
        override fun onClick(v: View?) {
            action.invoke()
        }
    }
}
