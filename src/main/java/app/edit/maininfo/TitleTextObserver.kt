/*
 * Writes each name value into the title field, which also fires the title watcher's debounce
 * comparison.
 */
package app.edit.maininfo

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText
import com.vitastudent.my.R

class TitleTextObserver(private val fragment: CreationFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.requireView().findViewById<TintableTextInputEditText>(R.id.et_cpnf_title)
            .setText(value)
    }
}
