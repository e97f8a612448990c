package com.cydador.android.ui.main.me.account.interests

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.account.CategoriesChooserFragment
import app.component.AppComponent
import app.feedback.BaseActivity

/**
 * Edits the user's interests (started for result by the account screen with SELECTED_INTERESTS):
 * the categories chooser in its edit mode; saved ids come back under the same extra.
 */
class EditInterestsActivity : BaseActivity() {

    override fun injectComponent(coreComponent: AppComponent) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = (supportFragmentManager.findFragmentByTag(TAG) as? CategoriesChooserFragment)
            ?: CategoriesChooserFragment().apply {
                arguments = bundleOf("SELECTED_INTERESTS" to intent.getStringArrayListExtra("SELECTED_INTERESTS"))
            }.also {
                supportFragmentManager.beginTransaction().replace(android.R.id.content, it, TAG).commit()
            }
        fragment.mode = CategoriesChooserFragment.ChooserMode.EDIT
        fragment.onConfirmCallback = { ids ->
            setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("SELECTED_INTERESTS", ArrayList(ids)))
            finish()
        }
        fragment.onCancelCallback = { finish() }
    }

    private companion object {
        const val TAG = "CategoriesChooserFrag"
    }
}
