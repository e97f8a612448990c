// Stand-in for the droidninja file picker's screen: hands on to the system's content picker for
// photos (and videos when picker type 17 asks for both) and answers as the library does, with the
// picked URIs as strings under SELECTED_PHOTOS. Cancelling returns RESULT_CANCELED.
package droidninja.filepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class FilePickerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val pick = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
        if (intent.getIntExtra("EXTRA_PICKER_TYPE", 0) == 17) pick.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        startActivityForResult(pick, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri = data?.data
        if (resultCode == RESULT_OK && uri != null) {
            setResult(RESULT_OK, Intent().putStringArrayListExtra("SELECTED_PHOTOS", arrayListOf(uri.toString())))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }
}
