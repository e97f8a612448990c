package com.cydador.android.ui.synodex

import android.os.Bundle
import app.component.AppComponent
import app.feedback.BaseActivity
import app.model6.StatusEntry
import app.synodex.OpenCreateCydadorProfileClick
import app.synodex.OpenSynoDexClick
import com.vitastudent.my.R
import ui.clicks.setDebouncedClickListener

/**
 * After a padoq is created: asks its admin to write the padoq's interstitial post (SynoDexActivity) or
 * to go on to the padoq's profile. Started by action.launch.createpadoqinterstitialpost with a
 * StatusEntry (the padoq, the profile flag, the post's sub type) under
 * "arg.createpadoqinterstitialpost.configuration".
 */
class CreateCydadorSynoDexPromptActivity : BaseActivity() {

    val configuration: StatusEntry by lazy {
        intent.getParcelableExtra<StatusEntry>("arg.createpadoqinterstitialpost.configuration")!!
    }

    fun viewModel() = configuration

    override fun injectComponent(coreComponent: AppComponent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_cydador_synodex_prompt)
        findViewById<android.view.View>(R.id.btn_accsp_create).setDebouncedClickListener(listener = OpenSynoDexClick(this))
        findViewById<android.view.View>(R.id.btn_accsp_skip).setDebouncedClickListener(listener = OpenCreateCydadorProfileClick(this))
    }
}
