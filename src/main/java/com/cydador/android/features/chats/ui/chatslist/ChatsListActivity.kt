/*
 * Shows the messaging list inside a fragment container, with light status bar icons over the
 * toolbar gradient's start colour. As an ExploreSelectedInterface, it answers openExplore by
 * starting the explore screen.
 */
package com.cydador.android.features.chats.ui.chatslist

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.b_2
import app.feedback.BaseActivity
import app.color.ColorResolver
import com.vitastudent.my.R
import app.component.AppComponent
import app.mapper.Mappers
import app.chat.list.MessagingFragment
import app.model6.Alert
import app.explore.ExploreSelectedInterface
import app.ui2.SystemBars
import app.intents.withPackage

class ChatsListActivity : BaseActivity(), ExploreSelectedInterface {

    override fun injectComponent(component: AppComponent) {
        Mappers.requireSet(component, AppComponent::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        SystemBars.setLightStatusIcons(this, ColorResolver.getColor(this, R.color.toolbar_gradient_start))
        val fragmentManager = supportFragmentManager
        val transaction = b_2(fragmentManager)
        transaction.l(R.id.fl_afc_container, MessagingFragment(), null)
        transaction.f()
    }

    override fun openExplore() {
        val configuration = Alert.Silent
        // The explore screen is reached by the implicit action "action.launch.explore", passed
        // through withPackage, and Alert.Silent travels as its configuration extra.
        startActivity(withPackage(Intent("action.launch.explore"), this).putExtra("arg.explore.configuration", configuration))
    }
}
