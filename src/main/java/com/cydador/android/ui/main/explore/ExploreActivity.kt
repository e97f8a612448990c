package com.cydador.android.ui.main.explore

import android.os.Bundle
import android.os.Parcelable
import app.component.AppComponent
import app.feedback.BaseActivity
import checks.Checks
import com.vitastudent.my.R

/**
 * Explore on its own screen (action.launch.explore): the explore fragment with the launch's
 * arg.explore.configuration (an app.model6.Alert) as its arg.explorefrag.configuration. Inside this
 * host the fragment shows its back button.
 */
class ExploreActivity : BaseActivity() {
    override fun injectComponent(injection: AppComponent) {
        Checks.requireSet(injection, AppComponent::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        if (savedInstanceState == null) {
            val fragment = ExploreFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("arg.explorefrag.configuration", intent.getParcelableExtra<Parcelable>("arg.explore.configuration"))
            }
            supportFragmentManager.beginTransaction().replace(R.id.fl_afc_container, fragment).commit()
        }
    }
}
