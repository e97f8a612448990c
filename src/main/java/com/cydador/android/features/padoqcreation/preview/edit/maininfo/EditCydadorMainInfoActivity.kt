/*
 * Edit screen that hosts CreationFragment in a ProgressEditActivity, with the preview main info
 * title given through titleRes and a new fragment from each createFragment call.
 */
package com.cydador.android.features.padoqcreation.preview.edit.maininfo

import androidx.fragment.app.Fragment
import com.vitastudent.my.R
import app.edit.base.ProgressEditActivity
import app.edit.maininfo.CreationFragment

class EditCydadorMainInfoActivity : ProgressEditActivity() {

    override val titleRes: Int
        get() = R.string.feature_padoqcreation_cydador_preview_edit_main_info_title

    override fun createFragment(): Fragment = CreationFragment()

}
