package com.cydador.android.ui.main

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import api.AccountSource
import app.avatar.AvatarRepository
import app.component.AppComponent
import app.explore.ExploreSelectedInterface
import app.feedback.BaseActivity
import app.feedback.Resources2
import app.form.model.FormField
import app.group.GroupSourceHolder
import app.links.LinkConfig
import app.links.LinkHost
import app.callbacks.StringCallback
import app.main.tabs.MainTabNavListener
import app.main.tabs.MainViewModel
import app.main.tabs.MessageEventObserver
import app.main.tabs.TabFragmentProvider
import app.main.tabs.TabNavigationObserver
import app.main.tabs.TileChangedObserver
import app.main.tabs.UnreadBadgeObserver
import app.persona.PersonaRepository
import clock.Clock
import com.cydador.android.domain.usecase.notifications.ObserveMemberOnlyNotificationCountUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vitastudent.my.R
import posts.PostActionsConverter
import userops.ProfileStreamSource

/**
 * The phone home with bottom tabs (action.launch.main): home feed, explore, chats, my padoqs, me
 * and matches, shown in fl_ma_content and chosen with the bottom navigation bnv_ma_nav. A launch
 * may name the first tab in the extra arg.main.actiontype.
 */
class MainTabActivity : BaseActivity(), ExploreSelectedInterface {

    /** The app's preferences; the tab navigation marks the create-padoq prompt as seen in it. */
    lateinit var settingsStore: FormField

    /** Assigned by injectComponent, before viewModel is first read. */
    lateinit var viewModelFactory: MainViewModel.MainViewModelFactory

    val viewModel: MainViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)
    }

    /** The tabs' fragments; the home feed's empty-state button asks for the explore tab. */
    val tabNavigator: TabFragmentProvider by lazy {
        TabFragmentProvider(supportFragmentManager, object : StringCallback {
            override fun deliver(value: String) = viewModel.selectTab(MainTab.EXPLORE)
        })
    }

    /** The chats tab's explore button opens the explore tab. */
    override fun openExplore() = viewModel.selectTab(MainTab.EXPLORE)

    override fun injectComponent(coreComponent: AppComponent) {
        settingsStore = coreComponent.clock
        val accountSource: AccountSource = coreComponent.workManager
        val notificationCount = ObserveMemberOnlyNotificationCountUseCase(
            PostActionsConverter(coreComponent.permissionChecker),
            coreComponent.shareHelper
        )
        viewModelFactory = MainViewModel.MainViewModelFactory(
            LinkHost(coreComponent.context, 0),
            coreComponent.fileStore,
            coreComponent.downloader,
            coreComponent.clock,
            coreComponent.permissionChecker,
            PersonaRepository(),
            accountSource,
            GroupSourceHolder(coreComponent.profileRepository, 0),
            coreComponent.logger,
            LinkConfig(),
            ProfileStreamSource(coreComponent.questionRepository),
            Resources2(notificationCount),
            AvatarRepository(LinkConfig(), Clock(accountSource))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<BottomNavigationView>(R.id.bnv_ma_nav).setOnItemSelectedListener(MainTabNavListener(this))
        viewModel.unreadChatCount.observe(this, UnreadBadgeObserver<Any>(this))
        viewModel.tileChanges.observe(this, MessageEventObserver<Any>(this))
        viewModel.syncSignal.observe(this, TileChangedObserver<Any>(this))
        viewModel.currentTabLive.observe(this, TabNavigationObserver<Any>(this))
        // The view model outlives a recreated activity: the sync and the launch's tab apply once.
        if (savedInstanceState == null) {
            viewModel.refreshFeed()
            when (intent.getSerializableExtra("arg.main.actiontype")) {
                com.cydador.android.core.MainTab.Explore -> viewModel.selectTab(MainTab.EXPLORE)
                com.cydador.android.core.MainTab.Chats -> viewModel.selectTab(MainTab.CHAT)
            }
        }
    }
}
