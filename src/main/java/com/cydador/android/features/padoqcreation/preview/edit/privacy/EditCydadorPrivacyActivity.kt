package com.cydador.android.features.padoqcreation.preview.edit.privacy

import androidx.fragment.app.Fragment
import com.vitastudent.my.R
import app.edit.base.ProgressEditActivity
import app.edit.privacy.CreateCydadorPrivacyFragment

/**
 * Edit screen that hosts CreateCydadorPrivacyFragment in a ProgressEditActivity under the preview
 * privacy title.
 */
class EditCydadorPrivacyActivity : ProgressEditActivity() {

    override val titleRes: Int
        get() = R.string.feature_padoqcreation_cydador_preview_edit_privacy_settings_title

    override fun createFragment(): Fragment = CreateCydadorPrivacyFragment()

}
