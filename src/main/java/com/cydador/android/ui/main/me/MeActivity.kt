package com.cydador.android.ui.main.me

import android.os.Bundle
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.FragmentManager
import app.feedback.BaseActivity
import checks.Checks
import com.vitastudent.my.R
import compat.ColorResolver
import app.component.AppComponent
import app.useractivity.ProfileFragment
import app.ui2.SystemBars

class MeActivity : BaseActivity() {
    override fun injectComponent(injection: AppComponent) {
        Checks.requireSet(injection, AppComponent::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        // Status bar is styled against the start colour of the toolbar gradient, so the icons
        // match the top of the toolbar.
        SystemBars.setLightStatusIcons(this, ColorResolver.getColor(this, R.color.toolbar_gradient_start))

        val fragment = ProfileFragment()
        val fragmentManager: FragmentManager = supportFragmentManager
        // The profile screen is this activity's only content and fills fl_afc_container.
        val transaction = BackStackRecord(fragmentManager)
        transaction.l(R.id.fl_afc_container, fragment, null)
        transaction.f()
    }
}
