/*
 * Applies each view configuration to the settings screen by showing or hiding the options and
 * categories views. When categories show, it registers a CategoriesSelectionListener for the
 * categories-picker fragment result, tied to the activity's lifecycle.
 */
package cydador.settings.ui

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.settings.CydadorSettingsActivity
import app.ui2.setVisible

internal class CategoriesPickerObserver(val activity: CydadorSettingsActivity) : Observer<CydadorSettingsViewModel.ViewConfiguration> {
    override fun onChanged(t: CydadorSettingsViewModel.ViewConfiguration) {
        activity.binding.optionsView.setVisible(t.showOptions)
        activity.binding.categoriesView.setVisible(t.showCategories)
        if (t.showCategories) {
            activity.supportFragmentManager.setFragmentResultListener(
                "request.categoriespicker.categories",
                activity,
                CategoriesSelectionListener(this)
            )
        }
    }
}
