package com.cydador.android.ui.main.homefeed.notifications

import android.os.Bundle
import app.component.AppComponent
import app.feedback.BaseActivity
import checks.Checks
import com.vitastudent.my.R

/**
 * The notifications screen, started by the notification bell and the "action.launch.notifications"
 * action.
 */
class NotificationsActivity : BaseActivity() {
    override fun injectComponent(injection: AppComponent) {
        Checks.requireSet(injection, AppComponent::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
    }
}
