/*
 * Keeps the categories row in step with each new selection: it rebinds the row's tap to open the
 * picker sheet with that selection and the current colour, and refreshes the count shown beside
 * the row.
 */
package app.creation.switchmaps

import android.os.Bundle
import androidx.lifecycle.Observer
import app.category.ColorPalette
import app.categoryselection.CategoriesPickerSheet
import app.categoryselection.SelectionBundle
import app.cydador.creation.nullIfEqual
import ui.clicks.setDebouncedClickListener

class CategoriesObserver(
    private val owner: CreateCydadorDetailsFragment
) : Observer<SelectionBundle> {
    override fun onChanged(selectionBundle: SelectionBundle) {
        with(owner) {
            // Rebound on every change so that a tap opens the picker with the latest bundle rather
            // than an earlier one.
            binding!!.content.iiavCdpfCategories.setDebouncedClickListener {
                val colour = detailsViewModel.selectedColour.value ?: ColorPalette.THEME

                val configuration = CategoriesPickerSheet.PickerConfiguration(selectionBundle, colour)

                val categoriesPickerSheet = CategoriesPickerSheet()
                categoriesPickerSheet.arguments = Bundle().apply {
                    putParcelable("arg.categoriespicker.configuration", configuration)
                }

                categoriesPickerSheet.show(childFragmentManager, CategoriesPickerSheet::class.simpleName)
            }

            // A null result from nullIfEqual(0) leaves the label blank; otherwise a count such as
            // 3 shows as "3".
            val totalCount = selectionBundle.totalCount().nullIfEqual(0)

            binding!!.content.iiavCdpfCategories.additionalValue = totalCount?.toString() ?: ""
        }
    }
}
