package com.cydador.android.features.padoqcreation.preview.edit.details

import androidx.fragment.app.Fragment
import com.vitastudent.my.R
import app.creation.switchmaps.CreateCydadorDetailsFragment
import app.edit.base.ProgressEditActivity

/**
 * Edit screen that hosts CreateCydadorDetailsFragment in a ProgressEditActivity under the preview
 * details title.
 */
class EditCydadorDetailsActivity : ProgressEditActivity() {

    override val titleRes: Int
        get() = R.string.feature_padoqcreation_cydador_preview_edit_details_title

    override fun createFragment(): Fragment = CreateCydadorDetailsFragment()

}
