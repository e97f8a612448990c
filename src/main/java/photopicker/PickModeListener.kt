/*
 * Callback that chooses a pick when its a method runs: mode 1 starts pickSingleImage, and any
 * other value, such as 0 or 2, starts pickMultipleImages.
 */
package photopicker

import app.category.ColorPalette
import com.afollestad.materialdialogs.DialogAction
import d3.g_2

class PickModeListener(
    val picker: PhotoPicker,
    val mode: Int,
    options: ArrayList<String>,
    mode2: ColorPalette
) : g_2.f_2 {
    override fun a(dialog: g_2, which: DialogAction) {
        if (mode == 1) {
            picker.pickSingleImage()
        } else {
            picker.pickMultipleImages()
        }
    }
}
