package com.cydador.android.ui.main.me.account.notificationtopics

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import app.component.AppComponent
import app.feedback.BaseActivity
import com.vitastudent.my.R
import jalvinex.CloseClickListener
import jalvinex.SaveEnabledObserver
import jalvinex.SaveStateObserver
import jalvinex.SaveTopicsAction
import jalvinex.ToolbarInsetsListener
import app.notifications.topics.NotificationTopicsFragment
import ui.clicks.setDebouncedClickListener

/**
 * The account screen's notification topics: hosts NotificationTopicsFragment (under its simple
 * class name, where SaveTopicsAction finds it) below a toolbar with close and save. Save is enabled
 * once the topics have loaded, and a successful save closes the screen.
 */
class NotificationTopicsActivity : BaseActivity() {

    class Binding(val root: View) {
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
        val saveButton: Button = root.findViewById(R.id.save_button)
    }

    lateinit var binding: Binding

    override fun injectComponent(coreComponent: AppComponent) {
        // The fragment injects its own view model.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.activity_notification_topics, null))
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar, ToolbarInsetsListener(this))
        binding.toolbar.setNavigationOnClickListener(CloseClickListener(this))
        binding.saveButton.isEnabled = false
        binding.saveButton.setDebouncedClickListener(onClick = SaveTopicsAction(this))

        val tag = NotificationTopicsFragment::class.java.simpleName
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.notification_topics_container, NotificationTopicsFragment(), tag)
                .commitNow()
        }
        val fragment = supportFragmentManager.findFragmentByTag(tag) as NotificationTopicsFragment
        fragment.viewModel.initState.observe(this, SaveEnabledObserver(this))
        fragment.viewModel.updateState.observe(this, SaveStateObserver(this))
    }
}
