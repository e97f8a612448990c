/*
 * Shows a profile screen: onCreate runs the base setup, inflates the fragment-container layout and
 * passes the toolbar gradient start colour to SystemBars. It then gives a new ProfileFragment and
 * the container id to a b_2 built on the support fragment manager.
 */
package com.cydador.android.ui.main.me

import android.os.Bundle
import androidx.fragment.app.b_2
import androidx.fragment.app.FragmentManager
import app.feedback.BaseActivity
import checks.Checks
import com.vitastudent.my.R
import app.color.ColorResolver
import app.component.AppComponent
import app.useractivity.ProfileFragment
import app.ui2.SystemBars

class MeActivity : BaseActivity() {
    override fun injectComponent(injection: AppComponent) {
        // Nothing from the component is kept; it is only passed to Checks with its expected class.
        Checks.requireSet(injection, AppComponent::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        SystemBars.setLightStatusIcons(this, ColorResolver.getColor(this, R.color.toolbar_gradient_start))

        val fragment = ProfileFragment()
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction = b_2(fragmentManager)
        transaction.l(R.id.fl_afc_container, fragment, null)
        transaction.f()
    }
}
