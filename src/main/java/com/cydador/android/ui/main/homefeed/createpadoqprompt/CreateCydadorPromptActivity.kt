package com.cydador.android.ui.main.homefeed.createpadoqprompt

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.component.AppComponent
import app.feedback.BaseActivity
import app.intents.withPackage
import app.model6.Flag
import com.vitastudent.my.R

/**
 * The tab home's prompt to create a padoq, shown over the home tab until the settings mark it seen:
 * create opens padoq creation (as the onboarding prompt does), skip goes back to the home tab.
 */
class CreateCydadorPromptActivity : BaseActivity() {
    override fun injectComponent(coreComponent: AppComponent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_create_padoq_prompt)
        findViewById<View>(R.id.occp_create).setOnClickListener {
            startActivity(Intent("action.launch.createpadoq").withPackage(this)
                .putExtra("arg.createpadoq.configuration", Flag(true)))
            finish()
        }
        findViewById<View>(R.id.occp_skip).setOnClickListener { finish() }
    }
}
