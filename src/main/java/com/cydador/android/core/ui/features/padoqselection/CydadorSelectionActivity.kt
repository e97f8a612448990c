/*
 * Shows the CYDADOR selection screen. Callers build the launch intent with newIntent, which stores
 * a Span extra. onCreate reads that extra back lazily and passes it to a new fragment in the
 * container.
 */
package com.cydador.android.core.ui.features.padoqselection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.component.AppComponent
import app.feedback.BaseActivity
import app.model6.Span
import app.ui2.SystemBars
import com.vitastudent.my.R
import dagger.internal.Preconditions

/**
 * Hosts a [CydadorSelectionFragment], configured by a [Span] passed as an intent extra.
 */
class CydadorSelectionActivity : BaseActivity() {
    /**
     * Only checks that the component is non-null, which Dagger's check enforces by throwing;
     * nothing is injected into the activity.
     */
    override fun injectComponent(component: AppComponent) {
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
    }

    companion object {
        private const val ARG_CONFIGURATION = "arg.padoqselection.configuration"

        fun newIntent(context: Context, configuration: Span): Intent {
            return Intent(context, CydadorSelectionActivity::class.java).apply {
                putExtra(ARG_CONFIGURATION, configuration)
            }
        }
    }

    /**
     * Read on first use. A missing extra yields null, and that null is handed to the fragment
     * unchanged.
     */
    private val configuration: Span? by lazy {
        intent.getParcelableExtra<Span>(ARG_CONFIGURATION)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_cydador_selection)
        SystemBars.setStatusBarColor(this, R.color.content_background)
        // This runs only on the first create; after recreation the fragment manager
        // restores the existing fragment in the container.
        if (savedInstanceState == null) {
            // replace removes any fragment already in fl_aps_container before adding the new one.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_aps_container,
                    CydadorSelectionFragment.newInstance(configuration),
                    null
                )
                .commit()
        }
    }
}
