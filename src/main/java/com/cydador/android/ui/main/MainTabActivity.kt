package com.cydador.android.ui.main

import android.os.Bundle
import app.component.AppComponent
import app.feedback.BaseActivity
import app.form.model.FormField
import com.vitastudent.my.R

/**
 * The phone home with bottom tabs (action.launch.main): home feed, explore, chats, my padoqs, me
 * and matches, shown in fl_ma_content and chosen with the bottom navigation bnv_ma_nav.
 */
class MainTabActivity : BaseActivity() {

    /** The app's preferences; the tab navigation marks the create-padoq prompt as seen in it. */
    lateinit var settingsStore: FormField

    override fun injectComponent(coreComponent: AppComponent) {
        settingsStore = coreComponent.clock
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
