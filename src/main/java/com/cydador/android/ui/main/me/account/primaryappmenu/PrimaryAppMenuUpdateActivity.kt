package com.cydador.android.ui.main.me.account.primaryappmenu

import android.os.Bundle
import androidx.core.os.bundleOf
import app.component.AppComponent
import app.feedback.BaseActivity
import app.usergroup.UserGroupFragment

/**
 * Changes the user's primary app menu (their user group) from the account screen: the user-group
 * list as opened from the account extras; the screen closes once the change is stored.
 */
class PrimaryAppMenuUpdateActivity : BaseActivity(), UserGroupFragment.UserGroupListener {

    override fun injectComponent(coreComponent: AppComponent) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, UserGroupFragment().apply {
                    arguments = bundleOf("arg.extras.from" to true)
                })
                .commit()
        }
    }

    override fun onListChanged() {
        finish()
    }
}
