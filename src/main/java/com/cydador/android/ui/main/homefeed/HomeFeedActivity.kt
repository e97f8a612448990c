package com.cydador.android.ui.main.homefeed

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.feed3.FeedViewModel
import app.feed3.HomeFeedFragment
import app.feedback.BaseActivity
import app.persona.PersonaRepository
import checks.Checks
import com.vitastudent.my.R

/**
 * The home feed on its own screen, opened by a home-feed tile without a tag.
 */
class HomeFeedActivity : BaseActivity() {
    override fun injectComponent(injection: AppComponent) {
        Checks.requireSet(injection, AppComponent::class.java)
        // The screen's FeedViewModel synchronises the timeline from the back end once; the fragment lists what is stored.
        ViewModelProvider(this, FeedViewModel.FeedViewModelFactory(injection.fileStore, injection.downloader, PersonaRepository()))
            .get(FeedViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // The feed is this activity's only content; a recreated activity gets its fragment back.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_afc_container, HomeFeedFragment()).commit()
        }
    }
}
