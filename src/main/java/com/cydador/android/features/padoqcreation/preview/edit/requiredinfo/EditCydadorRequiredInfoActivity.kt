/*
 * Edit screen that hosts RequiredInfoFragment in a ProgressEditActivity, with the preview required
 * info title given through titleRes and a new fragment from each createFragment call.
 */
package com.cydador.android.features.padoqcreation.preview.edit.requiredinfo

import androidx.fragment.app.Fragment
import com.vitastudent.my.R
import app.edit.base.ProgressEditActivity
import app.creation.requiredinfo.RequiredInfoFragment

class EditCydadorRequiredInfoActivity : ProgressEditActivity() {

    override val titleRes: Int
        get() = R.string.feature_padoqcreation_cydador_preview_edit_required_info_title

    override fun createFragment(): Fragment = RequiredInfoFragment()

}
